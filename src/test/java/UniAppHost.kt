/*
 * The start: does the uni-app host's part. It creates the host's activity, calls each module as a
 * script would and prints each result on its own line. Run alone with
 * `mvn -B test -Dtest=UniAppHost`; see the README for its properties.
 */
import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper

import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.UTSCallback

import lansaVia.a.wxapi.WXEntryActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import uts.sdk.modules.googleScore.googleScoreByJs
import uts.sdk.modules.snSigninGoogle.SignInParamsJSONObject
import uts.sdk.modules.snSigninGoogle.getCurrentUserByJs
import uts.sdk.modules.snSigninGoogle.getIdTokenByJs
import uts.sdk.modules.snSigninGoogle.isLoggedInByJs
import uts.sdk.modules.snSigninGoogle.isSupportGMSByJs
import uts.sdk.modules.snSigninGoogle.signInByJs
import uts.sdk.modules.snSigninGoogle.signOutByJs

@RunWith(RobolectricTestRunner::class)
class UniAppHost {
	private val printResult = UTSCallback { args -> println("result: " + args.joinToString(", ")) }

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun queries() {
		println("isSupportGMS: " + isSupportGMSByJs())
		println("isLoggedIn: " + isLoggedInByJs())
		println("getCurrentUser: " + getCurrentUserByJs())
		print("getIdToken ")
		getIdTokenByJs(printResult)
		idle()
	}

	@Test
	fun run() {
		val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
		queries()

		println("signIn")
		signInByJs(SignInParamsJSONObject(System.getProperty("serverClientId", "web-client.apps.googleusercontent.com")), printResult)
		val picker = shadowOf(activity).nextStartedActivityForResult
		println("account picker: " + picker.intent + " request " + picker.requestCode)
		val email = System.getProperty("email", "ada@example.com")
		if (email.isEmpty()) {
			shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
		} else {
			val answer = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email)
				.putExtra("displayName", System.getProperty("displayName", "Ada Lovelace"))
			shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer)
		}
		idle()
		queries()

		println("signOut")
		signOutByJs()
		idle()
		println("isLoggedIn: " + isLoggedInByJs())

		if (System.getProperty("playStore", "false").toBoolean()) {
			shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
		}
		println("googleScore")
		googleScoreByJs()
		idle()
		println("started: " + shadowOf(activity).nextStartedActivity)

		val weChat = Intent().setComponent(ComponentName("lansaVia.a", "lansaVia.a.wxapi.WXEntryActivity"))
		val entry = Robolectric.buildActivity(WXEntryActivity::class.java, weChat).setup().get()
		println("WXEntryActivity finished: " + entry.isFinishing)
	}
}
