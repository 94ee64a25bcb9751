/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt): signing in opens the system's
 * chooser of Google accounts; the chosen account gets an unsigned ID token for the server client
 * id, and no account means the user cancelled.
 */
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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
			.put("name", data.getStringExtra("displayName"))
		if (pendingOptions.requestEmail) claims.put("email", email)
		return Tasks.forResult(GoogleSignInAccount(unsignedToken(claims)))
	}
}

/** A token that carries the claims and no signature. */
internal fun unsignedToken(claims: JSONObject) = "eyJhbGciOiJub25lIn0." +
	Base64.encodeToString(claims.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."

class GoogleSignInAccount internal constructor(val idToken: String?)

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
	fun getSignInIntent(): Intent {
		GoogleSignIn.pendingOptions = options
		return AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null,
			Bundle().apply { putString("serverClientId", options.serverClientId) })
	}

	fun revokeAccess(): Task<Void> = Tasks.forResult(null)

	fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInOptions private constructor(internal val serverClientId: String?, internal val requestEmail: Boolean) {
	class Builder(options: GoogleSignInOptions) {
		private var serverClientId = options.serverClientId
		private var requestEmail = options.requestEmail

		fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

		fun requestEmail() = apply { requestEmail = true }

		fun build() = GoogleSignInOptions(serverClientId, requestEmail)
	}

	companion object {
		val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
	}
}
