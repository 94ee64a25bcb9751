/*
 * The start: does the uni-app host's part. It creates the host's activity, calls each module as a
 * script would and prints each result on its own line (`mvn -B test -Dtest=UniAppHost`).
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
import uts.sdk.modules.snSigninGoogle.*

@RunWith(RobolectricTestRunner::class)
class UniAppHost {
	private fun printResult() = UTSCallback { args -> println("result: " + args.joinToString(", ")) }

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun queries() {
		println("isSupportGMS: " + isSupportGMSByJs())
		println("isLoggedIn: " + isLoggedInByJs())
		println("getCurrentUser: " + getCurrentUserByJs())
		print("getIdToken ")
		getIdTokenByJs(printResult())
		idle()
	}

	@Test
	fun run() {
		val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
		queries()
		println("signIn")
		signInByJs(SignInParamsJSONObject(System.getProperty("serverClientId", "web.apps.googleusercontent.com")), printResult())
		val picker = shadowOf(activity).nextStartedActivityForResult
		println("account picker: " + picker.intent + " request " + picker.requestCode)
		val email = System.getProperty("email", "ada@example.com")
		val answer = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email).putExtra("displayName", System.getProperty("displayName", "Ada"))
		shadowOf(activity).receiveResult(picker.intent, if (email.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, if (email.isEmpty()) null else answer)
		idle()
		queries()
		println("signOut")
		signOutByJs()
		idle()
		println("isLoggedIn: " + isLoggedInByJs())

		if (System.getProperty("playStore", "false").toBoolean()) {
			shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
		}
		shadowOf(activity).clearNextStartedActivities()
		println("googleScore")
		googleScoreByJs()
		idle()
		println("started: " + shadowOf(activity).nextStartedActivity)
		val weChat = Intent().setComponent(ComponentName("lansaVia.a", "lansaVia.a.wxapi.WXEntryActivity"))
		println("WXEntryActivity finished: " + Robolectric.buildActivity(WXEntryActivity::class.java, weChat).setup().get().isFinishing)
	}
}
