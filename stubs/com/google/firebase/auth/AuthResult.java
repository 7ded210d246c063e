// Stand-in for Firebase Auth (com.google.firebase.auth), not served at the versions tried: the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
