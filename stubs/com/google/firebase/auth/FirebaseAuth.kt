/*
 * Stand-in for Firebase Authentication (not served; a sign-in service, not rebuilt): the current
 * user comes from the Google ID token of a credential that it can read; ID tokens are unsigned.
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.auth.api.signin.unsignedToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object FirebaseAuth {
	private var currentUser: FirebaseUser? = null

	fun getCurrentUser() = currentUser

	fun signInWithCredential(credential: AuthCredential): Task<FirebaseUser> {
		val claims = try {
			JSONObject(String(Base64.decode(credential.idToken.split(".")[1], Base64.URL_SAFE)))
		} catch (e: Exception) {
			return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed", e))
		}
		if (claims.optString("aud").isEmpty()) {
			return Tasks.forException(IllegalArgumentException("The Google ID token names no OAuth client as its audience"))
		}
		val user = FirebaseUser(claims.optString("sub"), claims.optString("name", null), claims.optString("email", null))
		currentUser = user
		return Tasks.forResult(user)
	}

	fun signOut() {
		currentUser = null
	}
}

class AuthCredential internal constructor(internal val idToken: String)

object GoogleAuthProvider {
	fun getCredential(idToken: String, accessToken: String?) = AuthCredential(idToken)
}

/** A fresh token of the user, issued now. */
class GetTokenResult internal constructor(user: FirebaseUser) {
	private val token = unsignedToken(JSONObject().put("sub", user.uid).put("email", user.email)
		.put("iat", System.currentTimeMillis() / 1000))

	fun getToken() = token
}
