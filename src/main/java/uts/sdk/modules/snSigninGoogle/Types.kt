/* The module's own types: what a script hands in, and what sign-in and the user query give back. */
package uts.sdk.modules.snSigninGoogle

data class UserInfo(var displayName: String? = null, var email: String? = null, var uid: String? = null)

data class SignInParams(var serverClientId: String)

data class SignInParamsJSONObject(var serverClientId: String)

data class SignInResult(var code: Number, var msg: String?, var statusCode: Number? = null, var user: UserInfo? = null)
