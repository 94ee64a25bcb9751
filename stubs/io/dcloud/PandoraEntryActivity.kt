/*
 * Stand-in for the uni-app host's activity that the app runs in (the runtime is not rebuilt): it
 * makes itself the uni activity and hands each activity result to UTSAndroid's listener.
 */
package io.dcloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import io.dcloud.uts.UTSAndroid

class PandoraEntryActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		UTSAndroid.setUniActivity(this)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		UTSAndroid.dispatchActivityResult(requestCode, resultCode, data ?: Intent())
	}
}
