/*
 * Stand-in for the uni-app runtime's UTSAndroid (the runtime is not rebuilt): it holds the uni
 * activity that the host's activity registers and the one listener for that activity's results.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Intent

object UTSAndroid {
	private var uniActivity: Activity? = null
	private var activityResultListener: ((Int, Int, Intent) -> Unit)? = null

	fun getUniActivity(): Activity? {
		return uniActivity
	}

	internal fun setUniActivity(activity: Activity) {
		uniActivity = activity
	}

	fun onAppActivityResult(listener: (requestCode: Int, resultCode: Int, data: Intent) -> Unit) {
		activityResultListener = listener
	}

	fun offAppActivityResult() {
		activityResultListener = null
	}

	internal fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
		activityResultListener?.invoke(requestCode, resultCode, data)
	}
}
