/*
 * Stand-in for Play Core's in-app review (whose client talks to the Play Store app alone): with the
 * Play Store installed, the review opens the app's Play Store page.
 */
package com.google.android.play.core.review

import android.app.Activity
import android.content.*
import android.net.Uri
import com.google.android.gms.tasks.*

object ReviewManagerFactory {
	fun create(context: Context) = ReviewManager(context)
}

class ReviewInfo internal constructor()

class ReviewManager internal constructor(private val context: Context) {
	fun requestReviewFlow(): Task<ReviewInfo> = try {
		context.packageManager.getPackageInfo("com.android.vending", 0)
		Tasks.forResult(ReviewInfo())
	} catch (e: Exception) {
		Tasks.forException(e)
	}

	fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
		return Tasks.forResult(null)
	}
}
