/*
 * Stand-in for the uni-app runtime's UTSCallback (the runtime is not rebuilt): a script function
 * handed to a module, called with the module's results.
 */
package io.dcloud.uts

class UTSCallback(private val scriptFunction: (args: Array<out Any?>) -> Unit) {
	var fnJS: Any? = null

	fun invoke(vararg args: Any?) {
		scriptFunction(args)
	}
}
