package app.ble.connection;

/**
 * Whether verbose logging is on; copied into every gate event DataLogger builds.
 */
public final class LoggingState {
    /**
     * Off until set; since DataLogger copies it, a change only affects gate events built
     * afterwards.
     */
    public boolean verbose = false;

    public static LoggingState instance;

    public static LoggingState getInstance() {
        if (instance == null) {
            instance = new LoggingState();
        }
        return instance;
    }
}
