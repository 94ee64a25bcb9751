/*
 * Stand-in for the uni-app runtime (not rebuilt): the uni activity and its one result listener, a
 * script's callback, and the script console.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Intent

object UTSAndroid {
	internal var uniActivity: Activity? = null
	internal var activityResultListener: ((Int, Int, Intent) -> Unit)? = null

	fun getUniActivity() = uniActivity

	fun onAppActivityResult(listener: (Int, Int, Intent) -> Unit) {
		activityResultListener = listener
	}

	fun offAppActivityResult() {
		activityResultListener = null
	}
}

class UTSCallback(private val scriptFunction: (args: Array<out Any?>) -> Unit) {
	var fnJS: Any? = null

	fun invoke(vararg args: Any?) = scriptFunction(args)
}

object console {
	fun log(vararg args: Any?) = println(args.joinToString(" "))
}
