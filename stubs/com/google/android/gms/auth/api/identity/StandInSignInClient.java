// Stand-in for play-services-auth's One Tap client (see Identity): the account chooser is an activity intent that the run answers.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class StandInSignInClient implements SignInClient {
    private final Activity activity;

    StandInSignInClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent chooser = new Intent(Identity.ACTION_CHOOSE_ACCOUNT).setPackage(activity.getPackageName())
                .putExtra("serverClientId", request.googleIdTokenRequestOptions.serverClientId);
        // Always succeeds, unlike the library's beginSignIn, whose task fails when no account or
        // saved credential can be offered.
        return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(activity, 0, chooser, PendingIntent.FLAG_IMMUTABLE)));
    }

    /** No answer, or one without an account (the user closed the chooser), is a cancelled sign-in. */
    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String idToken = data == null ? null : data.getStringExtra(Identity.EXTRA_ID_TOKEN);
        if (idToken == null) throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        return new SignInCredential(idToken);
    }
}
