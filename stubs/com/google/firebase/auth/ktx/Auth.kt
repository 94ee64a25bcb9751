/*
 * Stand-in for Firebase Auth's Kotlin extension (Firebase Auth is not served and not rebuilt).
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
	get() = FirebaseAuth.getInstance()
