package androidx.tracing

import android.app.slice.Slice
import android.app.slice.SliceSpec
import android.net.Uri
import android.view.View
import android.webkit.WebMessagePort
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0` as Helpers

@RunWith(RobolectricTestRunner::class)
class TraceHelpersTest {
	@Test
	fun helpersHandOnTheirArguments() {
		val slice = Slice.Builder(Uri.parse("content://lansaVia.a/action"), SliceSpec("action", 1)).build()
		assertSame(slice, Helpers.m(slice).slice)
		Helpers.m().build()
		val ports = arrayOf<WebMessagePort>()
		val message = Helpers.m("hello", ports)
		assertEquals("hello", message.data)
		assertSame(ports, message.ports)
		Helpers.m_2()

		// With view attribute debugging on, the view keeps the attributes that it is handed.
		ReflectionHelpers.setStaticField(View::class.java, "sDebugViewAttributes", true)
		val context = RuntimeEnvironment.getApplication()
		val view = RecyclerView(context)
		val styleable = intArrayOf(android.R.attr.id)
		val attributes = Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@android:id/list").build()
		assertFalse(view.attributeSourceResourceMap.containsKey(android.R.attr.id))
		Helpers.m(view, context, styleable, attributes, context.obtainStyledAttributes(attributes, styleable), 0, 0)
		assertTrue(view.attributeSourceResourceMap.containsKey(android.R.attr.id))
	}
}
