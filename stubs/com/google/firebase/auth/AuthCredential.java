/*
 * Stand-in for Firebase Auth's credential (Firebase Auth is not served and not rebuilt).
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
