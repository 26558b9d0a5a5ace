/*
 * Holds only a uid and an anonymous flag, unlike Firebase's fuller, abstract user.
 */
package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's user (see FirebaseAuth). */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
