package lansaVia.a.wxapi

import android.content.ComponentName
import android.content.Intent


import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
	@Test
	fun weChatStartsTheExportedEntryAndItCloses() {
		val context = RuntimeEnvironment.getApplication()
		val intent = Intent().setComponent(ComponentName("lansaVia.a", "lansaVia.a.wxapi.WXEntryActivity"))
		val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
		assertTrue(info.exported)

		val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
		assertTrue(activity.isFinishing)
	}
}
