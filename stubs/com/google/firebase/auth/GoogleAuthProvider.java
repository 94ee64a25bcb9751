/*
 * Stand-in for Firebase Auth's Google provider (Firebase Auth is not served and not rebuilt).
 */
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
