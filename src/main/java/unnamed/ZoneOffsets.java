package unnamed;

import java.util.ResourceBundle;

public final class ZoneOffsets {
    /**
     * The whole hours stored under setting id in unnamed/ZoneOffsets.properties. The first copy
     * of that file on the classpath is read.
     */
    public static int getHours(int id) {
        // Spaces around the value are allowed. Only whole hours parse. A missing id throws
        // MissingResourceException.
        return Integer.parseInt(ResourceBundle.getBundle("unnamed.ZoneOffsets").getString(String.valueOf(id)).trim());
    }
}
