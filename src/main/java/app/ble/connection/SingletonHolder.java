/*
 * init creates the shared instance once; later calls keep the existing one.
 */
package app.ble.connection;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static void init() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
    }
}
