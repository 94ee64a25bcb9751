/*
 * Runs the aliased helpers under Robolectric and asserts only what comes back: the same slice, the
 * message's data and the same ports array, and a new id entry in the view's attribute source map.
 * The calls to m() and m_2() assert nothing, so they only need to run without throwing.
 */
package androidx.tracing

import android.app.slice.*
import android.net.Uri
import android.view.View
import android.webkit.WebMessagePort
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.util.ReflectionHelpers
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0` as Helpers

@RunWith(RobolectricTestRunner::class)
class TraceHelpersTest {
	@Test
	fun helpersHandOnTheirArguments() {
		val slice = Slice.Builder(Uri.EMPTY, SliceSpec("action", 1)).build()
		assertSame(slice, Helpers.m(slice).slice)
		Helpers.m().build()
		val ports = arrayOf<WebMessagePort>()
		val message = Helpers.m("hello", ports)
		assertEquals("hello", message.data)
		assertSame(ports, message.ports)
		Helpers.m_2()

		// View records attribute sources only while its static sDebugViewAttributes flag is set,
		// so the test sets it by reflection first.
		ReflectionHelpers.setStaticField(View::class.java, "sDebugViewAttributes", true)
		val context = RuntimeEnvironment.getApplication()
		val view = RecyclerView(context)
		val id = intArrayOf(android.R.attr.id)
		val attributes = Robolectric.buildAttributeSet().addAttribute(id[0], "@android:id/list").build()
		assertFalse(view.attributeSourceResourceMap.containsKey(id[0]))
		Helpers.m(view, context, id, attributes, context.obtainStyledAttributes(attributes, id), 0, 0)
		assertTrue(view.attributeSourceResourceMap.containsKey(id[0]))
	}
}
