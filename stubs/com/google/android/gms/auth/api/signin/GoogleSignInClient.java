/*
 * Stand-in for Google Sign-In's client (the sign-in service is not rebuilt): its sign-in intent is
 * the system's chooser of Google accounts, and revoking and signing out complete at once.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Bundle addAccountOptions = new Bundle();
        addAccountOptions.putString("serverClientId", options.serverClientId);
        GoogleSignIn.pendingOptions = options;
        return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"},
                null, null, null, addAccountOptions);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
