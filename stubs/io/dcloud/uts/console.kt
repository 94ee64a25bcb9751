/*
 * Stand-in for the uni-app runtime's script console (the runtime is not rebuilt): it prints the
 * arguments of each log on one line.
 */
package io.dcloud.uts

object console {
	fun log(vararg args: Any?) {
		println(args.joinToString(" "))
	}
}
