// Stand-in for Firebase Auth (com.google.firebase.auth), not served at the versions tried: a signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) { this.uid = uid; }

    public String getUid() { return uid; }

    /**
     * True for every user here, whereas the library's answer depends on how the user signed in.
     */
    public boolean isAnonymous() { return true; }
}
