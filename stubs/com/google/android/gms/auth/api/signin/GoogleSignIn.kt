/*
 * Stand-in for Google Sign-In (not rebuilt): the system's account chooser; the chosen account gets
 * an ID token for the server client id (its claims as JSON, unsigned), and none means cancelled.
 */
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.*
import com.google.android.gms.tasks.*
import org.json.JSONObject
import java.util.UUID

object GoogleSignIn {
	internal var pendingOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

	fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

	fun getSignedInAccountFromIntent(data: Intent): Task<GoogleSignInAccount> {
		val email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
			?: return Tasks.forException(ApiException(Status(12501, "Sign in cancelled")))
		val claims = JSONObject().put("aud", pendingOptions.serverClientId)
			.put("sub", UUID.nameUUIDFromBytes(email.toByteArray()).toString())
			.put("name", data.getStringExtra("displayName")).put("email", email)
		return Tasks.forResult(GoogleSignInAccount(claims.toString()))
	}
}

class GoogleSignInAccount internal constructor(val idToken: String?)

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
	fun getSignInIntent(): Intent {
		GoogleSignIn.pendingOptions = options
		return AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null,
			Bundle().apply { putString("serverClientId", options.serverClientId) })
	}

	/**
	 * revokeAccess and signOut complete at once and change nothing here, while in Google Sign-In
	 * they withdraw the granted access and sign the account out.
	 */
	fun revokeAccess(): Task<Void> = Tasks.forResult(null)

	fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInOptions internal constructor(internal val serverClientId: String?) {
	class Builder(options: GoogleSignInOptions) {
		private var serverClientId = options.serverClientId

		fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

		/**
		 * Ignored here; Google Sign-In adds the email scope.
		 */
		fun requestEmail() = this

		fun build() = GoogleSignInOptions(serverClientId)
	}

	companion object {
		val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
	}
}
