// Stand-in for Firebase Auth (com.google.firebase.auth), not served at the versions tried: no Firebase project is reachable here, so no one is signed in and signing in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return null; }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseException("Firebase Auth is not available: not signed in"));
    }

    public void signOut() {}
}
