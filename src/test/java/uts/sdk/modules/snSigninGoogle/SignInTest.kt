/*
 * Drives sign-in, the user queries, the ID token query and sign-out through their script entry
 * points on a PandoraEntryActivity, answering the account picker with a chosen account or a
 * cancel. Every callback appends its arguments to results. signIn and idToken idle the main looper
 * and then take the oldest entry, so each expects a callback by then; with none, removeAt(0)
 * throws.
 */
package uts.sdk.modules.snSigninGoogle

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
	private val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
	private val results = mutableListOf<List<Any?>>()
	private fun callback() = UTSCallback { args -> results.add(args.toList()) }
	private val account = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com").putExtra("displayName", "Ada")

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun signIn(serverClientId: String, answer: Intent?): SignInResult {
		signInByJs(SignInParamsJSONObject(serverClientId), callback())
		// A null answer sends RESULT_CANCELED with no data, which PandoraEntryActivity forwards as
		// an empty Intent.
		shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
		idle()
		return results.removeAt(0)[0] as SignInResult
	}

	private fun idToken(): List<Any?> {
		getIdTokenByJs(callback())
		idle()
		return results.removeAt(0)
	}

	@Test
	fun signInGivesTheUserUntilSignOut() {
		assertFalse(isSupportGMSByJs() || isLoggedInByJs())
		assertEquals(UserInfo(), getCurrentUserByJs())
		// Before any sign-in, the token callback gets -1 and an empty string.
		assertEquals(listOf(-1, ""), idToken())

		val result = signIn("web.apps.googleusercontent.com", account)
		// The uid is copied from the result, so only the other fields are checked against fixed
		// values.
		assertEquals(SignInResult(0, "success", null, UserInfo("Ada", "ada@example.com", result.user!!.uid)), result)
		assertTrue(isLoggedInByJs())
		assertEquals(result.user, getCurrentUserByJs())
		assertEquals(0, idToken()[0])
		assertTrue(consoleOutput { signOutByJs(); idle() }.lines().contains("signOut"))
		assertFalse(isLoggedInByJs())
	}

	@Test
	fun cancelledPickerAndRefusedCredentialGiveTheirMessagesOnce() {
		assertEquals(SignInResult(-1, "Sign in cancelled", 12501), signIn("web.apps.googleusercontent.com", null))
		// A second result with code 9001, which no sign-in asked for, must reach no callback, so
		// results stays empty.
		activity.startActivityForResult(account, 9001)
		shadowOf(activity).receiveResult(account, Activity.RESULT_OK, account)
		idle()
		assertTrue(results.isEmpty())

		// An empty serverClientId gives the token an empty aud, which the Firebase stub refuses;
		// its message comes back with no status code, and nobody is signed in.
		assertEquals(SignInResult(-1, "The supplied auth credential is malformed or has expired."), signIn("", account))
		assertFalse(isLoggedInByJs())
	}
}
