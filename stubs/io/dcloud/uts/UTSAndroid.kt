/*
 * Stand-in for the uni-app runtime (not rebuilt): UTSAndroid holds the uni activity that the host's
 * activity registers and the one listener for its results; UTSCallback hands a module's results to
 * the script function that it was made with; console prints each log on one line.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Intent

object UTSAndroid {
	internal var uniActivity: Activity? = null
	internal var activityResultListener: ((Int, Int, Intent) -> Unit)? = null

	fun getUniActivity() = uniActivity

	fun onAppActivityResult(listener: (requestCode: Int, resultCode: Int, data: Intent) -> Unit) {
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
