/* Stand-in for Firebase Auth's Kotlin extension (not served; a sign-in service, not rebuilt). */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
	get() = FirebaseAuth
