// Stand-in for Firebase Auth (com.google.firebase.auth), not served at the versions tried: no Firebase project is reachable here;
// an anonymous sign-in is a user of this machine (a random uid for the process), as the log upload (Storage stand-in) needs.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Works without an initialized FirebaseApp, unlike the library's getInstance, which throws
     * IllegalStateException in that case.
     */
    public static FirebaseAuth getInstance() { return INSTANCE; }

    private volatile FirebaseUser currentUser;

    public FirebaseUser getCurrentUser() { return currentUser; }

    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) currentUser = new FirebaseUser(java.util.UUID.randomUUID().toString());
        FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }

    public void signOut() { currentUser = null; }
}
