package app.ble.connection;

/**
 * Shared configuration holder that DependencyHolder captures when it is built.
 */
public final class ConfigHolder {
    public static ConfigHolder instance;

    /**
     * Created on the first call; later calls return the same object unless the public field is
     * reassigned.
     */
    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }
}
