package uts.sdk.modules.googleScore

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper

import io.dcloud.PandoraEntryActivity
import io.dcloud.uts.consoleOutput

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
	private val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()

	private fun review() = consoleOutput {
		googleScoreByJs()
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun withThePlayStoreTheAppPageOpens() {
		shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
		val log = review()
		val started = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_VIEW, started.action)
		assertEquals(Uri.parse("market://details?id=lansaVia.a"), started.data)
		assertTrue(log.contains("谷歌应用内评价调用成功"))
	}

	@Test
	fun withoutThePlayStoreNothingIsLaunched() {
		val log = review()
		assertNull(shadowOf(activity).nextStartedActivity)
		assertFalse(log.contains("谷歌应用内评价调用成功"))
	}
}
