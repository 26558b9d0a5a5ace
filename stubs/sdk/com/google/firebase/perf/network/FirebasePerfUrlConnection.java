package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection wrapper (closed SDK): no monitoring, the
 * connection is handed back unchanged.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
