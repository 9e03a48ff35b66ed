package unnamed;

import java.util.ResourceBundle;

public final class LocalizedText {
    /**
     * The text stored under key in unnamed/LocalizedText.properties.
     */
    public static String get(String key) {
        // Uses the default locale. A missing key throws MissingResourceException.
        return ResourceBundle.getBundle("unnamed.LocalizedText").getString(key);
    }
}
