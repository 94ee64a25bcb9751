package uts.sdk.modules.googleScore

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper

import io.dcloud.PandoraEntryActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
	private val activity = Robolectric.buildActivity(PandoraEntryActivity::class.java).setup().get()

	private fun review(): String {
		val out = ByteArrayOutputStream()
		val stdout = System.out
		System.setOut(PrintStream(out, true))
		try {
			googleScoreByJs()
			shadowOf(Looper.getMainLooper()).idle()
		} finally {
			System.setOut(stdout)
		}
		return out.toString()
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
