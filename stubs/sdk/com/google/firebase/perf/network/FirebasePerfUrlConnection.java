package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection instrumentation (not served by a registry):
 * hands the connection back as it is, unmeasured.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
