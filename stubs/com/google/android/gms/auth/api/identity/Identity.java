// Stand-in for Google Identity's One Tap sign-in (play-services-auth's com.google.android.gms.auth.api.identity), not rebuilt:
// its client talks to Play services, which a JVM host doesn't have. beginSignIn hands back a pending intent for the device's
// account chooser; whoever plays the user (a test) answers it with chosenAccount(idToken) as the activity result.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Intent;

public final class Identity {
    /** The account chooser's intent (the pending intent's) and the extra its answer carries the chosen account's id token in. */
    public static final String ACTION_CHOOSE_ACCOUNT = "stubs.identity.CHOOSE_ACCOUNT";
    static final String EXTRA_ID_TOKEN = "stubs.identity.ID_TOKEN";

    private Identity() {}

    public static SignInClient getSignInClient(Activity activity) {
        return new StandInSignInClient(activity);
    }

    /** The account chooser's answer when the user picks the account whose Google id token is idToken. */
    public static Intent chosenAccount(String idToken) {
        return new Intent().putExtra(EXTRA_ID_TOKEN, idToken);
    }
}
