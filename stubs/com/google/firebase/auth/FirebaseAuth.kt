/*
 * Stand-in for Firebase Authentication (not served; not rebuilt): it takes a readable Google ID
 * token made for an OAuth client, and its own ID tokens are unsigned JSON claims too.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.*
import org.json.JSONObject

object FirebaseAuth {
	private var currentUser: FirebaseUser? = null

	fun getCurrentUser() = currentUser

	fun signInWithCredential(credential: AuthCredential): Task<FirebaseUser> {
		val claims = runCatching { JSONObject(credential.idToken) }.getOrNull()
		if (claims == null || claims.optString("aud").isEmpty()) {
			return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed or has expired."))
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

class GetTokenResult internal constructor(user: FirebaseUser) {
	private val token = JSONObject().put("sub", user.uid).put("iat", System.currentTimeMillis() / 1000).toString()

	fun getToken() = token
}
