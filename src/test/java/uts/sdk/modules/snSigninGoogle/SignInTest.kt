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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
	private lateinit var activity: Activity
	private val results = mutableListOf<List<Any?>>()

	@Before
	fun startHost() {
		activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
		Firebase.auth.signOut()
	}

	private fun callback() = UTSCallback { args -> results.add(args.toList()) }

	private fun signIn(serverClientId: String, answer: Intent?): SignInResult {
		signInByJs(SignInParamsJSONObject(serverClientId), callback())
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(9001, started.requestCode)
		val resultCode = if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
		shadowOf(activity).receiveResult(started.intent, resultCode, answer)
		shadowOf(Looper.getMainLooper()).idle()
		return results.single()[0] as SignInResult
	}

	private fun account(email: String) = Intent()
		.putExtra(AccountManager.KEY_ACCOUNT_NAME, email)
		.putExtra("displayName", "Ada Lovelace")

	private fun idToken(): List<Any?> {
		results.clear()
		getIdTokenByJs(callback())
		shadowOf(Looper.getMainLooper()).idle()
		return results.single()
	}

	@Test
	fun signedOutGivesNoUserAndNoToken() {
		assertFalse(isLoggedInByJs())
		assertEquals(UserInfo(), getCurrentUserByJs())
		assertEquals(listOf(-1, ""), idToken())
	}

	@Test
	fun signInGivesTheUserUntilSignOut() {
		val result = signIn("web-client.apps.googleusercontent.com", account("ada@example.com"))
		assertEquals(0, result.code)
		assertEquals("success", result.msg)
		assertEquals("Ada Lovelace", result.user!!.displayName)
		assertEquals("ada@example.com", result.user!!.email)
		assertTrue(isLoggedInByJs())
		assertEquals(result.user, getCurrentUserByJs())
		val token = idToken()
		assertEquals(0, token[0])
		assertTrue((token[1] as String).isNotEmpty())

		val log = consoleOutput {
			signOutByJs()
			shadowOf(Looper.getMainLooper()).idle()
		}
		assertFalse(isLoggedInByJs())
		assertTrue(log.lines().contains("signOut"))
	}

	@Test
	fun cancelledPickerGivesTheStatusAndTheListenerHandlesOneResult() {
		val result = signIn("web-client.apps.googleusercontent.com", null)
		assertEquals(-1, result.code)
		assertEquals(12501, result.statusCode)
		assertEquals("Sign in cancelled", result.msg)

		val again = Intent("again")
		activity.startActivityForResult(again, 9001)
		shadowOf(activity).receiveResult(again, Activity.RESULT_OK, account("ada@example.com"))
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(1, results.size)
		assertFalse(isLoggedInByJs())
	}

	@Test
	fun refusedCredentialGivesItsMessage() {
		val result = signIn("", account("ada@example.com"))
		assertEquals(-1, result.code)
		assertEquals("The Google ID token names no OAuth client as its audience", result.msg)
		assertFalse(isLoggedInByJs())
	}

	@Test
	fun playServicesMissingIsNotSupported() {
		assertFalse(isSupportGMSByJs())
	}
}
