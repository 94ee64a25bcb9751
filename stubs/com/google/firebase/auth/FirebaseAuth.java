/*
 * Stand-in for Firebase Authentication (not served; a sign-in service, not rebuilt): one instance
 * whose current user comes from the Google ID token of a credential that it can read.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        try {
            String[] parts = credential.idToken.split("\\.");
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        if (claims.optString("aud").isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The Google ID token names no OAuth client as its audience"));
        }
        currentUser = new FirebaseUser(claims.optString("sub"), claims.optString("name", null), claims.optString("email", null));
        return Tasks.forResult(currentUser);
    }

    public void signOut() {
        currentUser = null;
    }
}
