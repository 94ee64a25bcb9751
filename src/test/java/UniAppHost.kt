/* The start: does the uni-app host's part and prints each module's results (see README). */
import android.accounts.AccountManager
import android.app.Activity
import android.content.*
import android.content.pm.PackageInfo
import android.os.Looper
import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.UTSCallback
import lansaVia.a.wxapi.WXEntryActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.googleScore.googleScoreByJs
import uts.sdk.modules.snSigninGoogle.*

@RunWith(RobolectricTestRunner::class)
class UniAppHost {
	// Runs every task queued on Robolectric's paused main looper; each step calls it before
	// reading results that arrive through callbacks.
	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun queries() {
		println("isSupportGMS: ${isSupportGMSByJs()}\nisLoggedIn: ${isLoggedInByJs()}\ngetCurrentUser: ${getCurrentUserByJs()}")
		getIdTokenByJs(UTSCallback { println("getIdToken: " + it.joinToString(", ")) })
		idle()
	}

	@Test
	fun run() {
		// setup() drives the activity through onCreate, where it stores itself in UTSAndroid as
		// the uni activity.
		val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
		queries()
		signInByJs(SignInParamsJSONObject(System.getProperty("serverClientId", "web.apps.googleusercontent.com")), UTSCallback { println("signIn: " + it[0]) })
		// Robolectric records the chooser intent the sign-in started instead of showing it, so it
		// is answered by hand below.
		val picker = shadowOf(activity).nextStartedActivity
		val email = System.getProperty("email", "ada@example.com")
		val answer = if (email.isEmpty()) null else Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email).putExtra("displayName", System.getProperty("displayName", "Ada"))
		shadowOf(activity).receiveResult(picker, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
		idle()
		queries()
		signOutByJs()
		idle()
		println("isLoggedIn: ${isLoggedInByJs()}")

		// The Play Store package is installed only with -DplayStore=true, so the review can open
		// the store page; otherwise the next started activity prints as null.
		if (System.getProperty("playStore") == "true") {
			shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
		}
		println("googleScore")
		googleScoreByJs()
		idle()
		println("started: ${shadowOf(activity).nextStartedActivity}")
		val weChat = Intent().setComponent(ComponentName("lansaVia.a", "lansaVia.a.wxapi.WXEntryActivity"))
		println("WXEntryActivity finished: ${Robolectric.buildActivity(WXEntryActivity::class.java, weChat).setup().get().isFinishing}")
	}
}
