package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check (not served by the registry): keeps the provider factory and the
 * refresh setting it is given. There is no attestation service here, so it makes no tokens.
 */
public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckProviderFactory providerFactory;
    private boolean tokenAutoRefreshEnabled;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) instance = new FirebaseAppCheck();
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }

    public void setTokenAutoRefreshEnabled(boolean enabled) {
        tokenAutoRefreshEnabled = enabled;
    }
}
