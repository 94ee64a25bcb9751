/* Stand-in for the uni-app host's activity that the app runs in (the runtime is not rebuilt). */
package io.dcloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.dcloud.uts.UTSAndroid

class PandoraEntryActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		UTSAndroid.uniActivity = this
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		UTSAndroid.activityResultListener?.invoke(requestCode, resultCode, data ?: Intent())
	}
}
