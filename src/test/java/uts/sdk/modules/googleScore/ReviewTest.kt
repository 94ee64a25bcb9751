/*
 * Checks the review call without and then with the Play Store package. consoleOutput captures what
 * the call prints while the main looper runs, and the activity's shadow records any activity it
 * starts.
 */
package uts.sdk.modules.googleScore

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.consoleOutput
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
	@Test
	fun theAppPageOpensOnlyWithThePlayStore() {
		val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()
		val review = { consoleOutput { googleScoreByJs(); shadowOf(Looper.getMainLooper()).idle() } }
		// Without the package, nothing is printed and no activity starts.
		assertEquals("", review())
		assertNull(shadowOf(activity).nextStartedActivity)

		shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
		assertTrue(review().startsWith("谷歌应用内评价调用成功"))
		val started = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, started.action)
		// The page id is the activity's package name, lansaVia.a.
		assertEquals("market://details?id=lansaVia.a", started.dataString)
	}
}
