/*
 * Stand-in for Firebase Auth's user (Firebase Auth is not served and not rebuilt). Its ID token is
 * unsigned and made afresh at each call, issued at that time.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            String claims = new JSONObject().put("sub", uid).put("email", email)
                    .put("iat", System.currentTimeMillis() / 1000).toString();
            return Tasks.forResult(new GetTokenResult("eyJhbGciOiJub25lIn0." + Base64.encodeToString(
                    claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
