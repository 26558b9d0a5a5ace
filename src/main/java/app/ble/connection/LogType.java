package app.ble.connection;

/**
 * What a gate log message is about.
 */
public enum LogType {
    /**
     * The only subject a gate log message can have.
     */
    GATT
}
