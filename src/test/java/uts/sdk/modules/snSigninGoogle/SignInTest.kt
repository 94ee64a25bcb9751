package uts.sdk.modules.snSigninGoogle

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.consoleOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
	private val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
	private val results = mutableListOf<List<Any?>>()
	private fun callback() = UTSCallback { args -> results.add(args.toList()) }
	private val account = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com").putExtra("displayName", "Ada")

	init {
		Firebase.auth.signOut()
	}

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun signIn(serverClientId: String, answer: Intent?): SignInResult {
		signInByJs(SignInParamsJSONObject(serverClientId), callback())
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(9001, started.requestCode)
		shadowOf(activity).receiveResult(started.intent, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
		idle()
		return results.removeAt(0)[0] as SignInResult
	}

	private fun idToken(): List<Any?> {
		getIdTokenByJs(callback())
		idle()
		return results.removeAt(0)
	}

	@Test
	fun signedOutGivesNoUserNoTokenAndNoPlayServices() {
		assertFalse(isLoggedInByJs())
		assertEquals(UserInfo(), getCurrentUserByJs())
		assertEquals(listOf(-1, ""), idToken())
		assertFalse(isSupportGMSByJs())
	}

	@Test
	fun signInGivesTheUserUntilSignOut() {
		val result = signIn("web.apps.googleusercontent.com", account)
		assertEquals(SignInResult(0, "success", null, UserInfo("Ada", "ada@example.com", result.user!!.uid)), result)
		assertTrue(isLoggedInByJs())
		assertEquals(result.user, getCurrentUserByJs())
		assertEquals(0, idToken()[0])
		assertTrue(consoleOutput { signOutByJs(); idle() }.lines().contains("signOut"))
		assertFalse(isLoggedInByJs())
	}

	@Test
	fun cancelledPickerGivesTheStatusAndTheListenerHandlesOneResult() {
		assertEquals(SignInResult(-1, "Sign in cancelled", 12501), signIn("web.apps.googleusercontent.com", null))
		activity.startActivityForResult(account, 9001)
		shadowOf(activity).receiveResult(account, Activity.RESULT_OK, account)
		idle()
		assertTrue(results.isEmpty())
	}

	@Test
	fun refusedCredentialGivesItsMessage() {
		assertEquals(SignInResult(-1, "The Google ID token names no OAuth client as its audience"), signIn("", account))
		assertFalse(isLoggedInByJs())
	}
}
