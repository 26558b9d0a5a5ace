package app.error;

/**
 * Checked exception of the plugin.
 */
public class PluginException extends Exception {
    /**
     * Checked, so callers must catch or declare it; it carries a message but no cause.
     */
    public PluginException(String message) {
        super(message);
    }
}
