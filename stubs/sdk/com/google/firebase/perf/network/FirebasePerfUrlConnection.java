// Stand-in for Firebase Performance's URL connection instrumentation (not served by the
// registry): no traces are recorded, the connection is handed back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
