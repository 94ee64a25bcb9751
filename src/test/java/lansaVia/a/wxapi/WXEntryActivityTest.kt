/*
 * Checks that an explicit intent for the WeChat entry component resolves to an exported activity,
 * which another app needs before it can start it, and that the activity is already finishing after
 * setup.
 */
package lansaVia.a.wxapi

import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
	@Test
	fun weChatStartsTheExportedEntryAndItCloses() {
		val intent = Intent().setComponent(ComponentName("lansaVia.a", "lansaVia.a.wxapi.WXEntryActivity"))
		assertTrue(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
		assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
	}
}
