/*
 * Starts the Google Play in-app review flow from the current uni activity.
 */
package uts.sdk.modules.googleScore

import io.dcloud.uts.UTSAndroid

	fun googleScore(){	
		NativeLib().requestReview(UTSAndroid.getUniActivity()!!)
	}
	
	fun googleScoreByJs()  {
		googleScore()
	}
