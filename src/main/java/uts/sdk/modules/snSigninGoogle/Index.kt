/*
 * Wraps Google Sign-In and Firebase Authentication for the uni app. Sign-in opens the Google
 * account picker, takes its result through a one-shot activity-result listener, and exchanges the
 * Google ID token for a Firebase credential. Two top-level vars hold state shared across calls:
 * the last Google ID token, and the Google client that signOut later revokes and signs out. The
 * login-state, user and token queries read Firebase's current user. The ByJs functions adapt these
 * for script callers by wrapping UTSCallback in Kotlin lambdas.
 */
package uts.sdk.modules.snSigninGoogle

import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.console

var _idToken: String? = null
/**
 * Set only by signIn, so it stays null until a sign-in has been started, and signOut then skips
 * the Google side.
 */
var googleSignInClient: GoogleSignInClient? = null

fun isSupportGMS():Boolean{
	val code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(UTSAndroid.getUniActivity()!!)
	return code == ConnectionResult.SUCCESS
}

fun isLoggedIn(): Boolean{
	return Firebase.auth.getCurrentUser() !== null
}

fun getCurrentUser(): UserInfo{
	// With no signed-in user, an empty UserInfo is returned instead of null.
	if(Firebase.auth.getCurrentUser() === null) {
		return UserInfo()
	}
	var user:FirebaseUser = Firebase.auth.getCurrentUser()!!;
	return UserInfo(user.displayName, user.email, user.getUid())
}

fun getIdToken(callback: (code: Number, token: String) -> Unit){
	if(Firebase.auth.getCurrentUser() === null) {
		callback(-1, "")
		return
	}
	var user:FirebaseUser = Firebase.auth.getCurrentUser()!!;
	// Passing true makes Firebase fetch a fresh token rather than return a cached one.
	user.getIdToken(true).addOnCompleteListener({ task:Task<GetTokenResult> ->
		
		if (task.isSuccessful) {
			var token = task.getResult().getToken()!!
			callback(0, token)
		} else {
			callback(-1, "")
		}
	})
}

fun signOut(){
	Firebase.auth.signOut()
	
	// Access is revoked first, and the client sign-out runs only after that revoke completes.
	googleSignInClient?.revokeAccess()?.addOnCompleteListener({
		googleSignInClient?.signOut()?.addOnCompleteListener({
			console.log("signOut")
		})
	})
	
}

fun signIn(params: SignInParams, callback: (result: SignInResult) -> Unit){
	var mActivity = UTSAndroid.getUniActivity()!!;
	val auth = Firebase.auth
	// The listener is registered before the sign-in intent starts so its result is caught, and
	// 9001 matches the request code passed at launch.
	UTSAndroid.onAppActivityResult({ requestCode:Int, resultCode:Int,data:Intent ->
		if (requestCode == 9001) {
			val task = GoogleSignIn.getSignedInAccountFromIntent(data)
			try {
				// getResult with ApiException's class rethrows the task's ApiException, and the
				// catch turns it into a -1 result carrying the status code.
				val account = task.getResult(ApiException::class.java)!!
				_idToken = account.idToken!!
				val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
				auth.signInWithCredential(credential)
					.addOnCompleteListener(mActivity) { task ->
						if (task.isSuccessful) {
							// Sign in success, report the signed-in user's information
							console.log("signInWithCredential:success")
							var user = auth.getCurrentUser()!!
							callback(SignInResult(0, "success", null, UserInfo(user.getDisplayName(), user.getEmail(),user.getUid())))
						} else {
							// Sign in failed, report the error message
							console.log("signInWithCredential:failure" , task.getException())
							callback(SignInResult(-1, task.getException()!!.message))
						}
					}
			} catch (e: ApiException) {
				// Google Sign In failed
				console.log(  "Google sign in failed", e)
				callback(SignInResult(-1, e.getStatusMessage(), e.getStatusCode()))
			}
		}
		// This runs after any activity result, even one with another request code, so the listener
		// handles exactly one result.
		UTSAndroid.offAppActivityResult()
	})

	val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
		.requestIdToken(params.serverClientId)
		.requestEmail()
		.build()

	val signInClient: GoogleSignInClient = GoogleSignIn.getClient(mActivity, gso)
	mActivity.startActivityForResult(signInClient.getSignInIntent(), 9001)
	googleSignInClient = signInClient
}

fun isSupportGMSByJs(): Boolean{
	return isSupportGMS();
};

fun isLoggedInByJs(): Boolean{
	return isLoggedIn();
};

fun getCurrentUserByJs(): UserInfo{
	return getCurrentUser();
};

fun getIdTokenByJs(callback: UTSCallback){
	if (callback.fnJS == null) {
		// The wrapper is created once and stored on the callback, so later calls reuse it.
		callback.fnJS = fun(code: Number, token: String) {
			callback.invoke(code, token)
		}
	}
	getIdToken(callback.fnJS as (code: Number, token: String) -> Unit);
};

fun signOutByJs(){
	signOut();
};

fun signInByJs(params: SignInParamsJSONObject,callback: UTSCallback){
	var paramsData = SignInParams(params.serverClientId)
	if (callback.fnJS == null) {
		callback.fnJS = fun(result: SignInResult) {
			callback.invoke(result)
		}
	}
	signIn(paramsData,callback.fnJS as (result: SignInResult) -> Unit);
};
