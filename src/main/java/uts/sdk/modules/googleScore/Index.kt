/*
 * Starts the Google Play in-app review flow from the current uni activity.
 */
package uts.sdk.modules.googleScore

import io.dcloud.uts.UTSAndroid

	fun googleScore(){	
		val lib = NativeLib()
		lib.stringFromJNI(UTSAndroid.getUniActivity()!!)
	}
	
	fun googleScoreByJs()  {
		googleScore()
	}
