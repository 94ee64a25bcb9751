/*
 * Stand-in for Play Core's in-app review (the real client only talks to the Play Store app): a
 * review can be asked for where the Play Store is installed, and it opens the app's Play Store page.
 */
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object ReviewManagerFactory {
	fun create(context: Context) = ReviewManager(context)
}

class ReviewInfo internal constructor(internal val packageName: String)

class ReviewManager internal constructor(private val context: Context) {
	fun requestReviewFlow(): Task<ReviewInfo> = try {
		context.packageManager.getPackageInfo("com.android.vending", 0)
		Tasks.forResult(ReviewInfo(context.packageName))
	} catch (e: Exception) {
		Tasks.forException(e)
	}

	fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + reviewInfo.packageName)))
		return Tasks.forResult(null)
	}
}
