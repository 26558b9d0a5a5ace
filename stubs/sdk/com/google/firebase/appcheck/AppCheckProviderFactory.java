package com.google.firebase.appcheck;

/** Stand-in for Firebase App Check's provider factory type (see FirebaseAppCheck). */
public interface AppCheckProviderFactory {
}
