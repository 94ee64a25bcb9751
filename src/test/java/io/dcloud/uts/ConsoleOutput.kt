package io.dcloud.uts

import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** What the console printed while the block ran. */
fun consoleOutput(block: () -> Unit): String {
	val stdout = System.out
	val out = ByteArrayOutputStream()
	System.setOut(PrintStream(out, true))
	try {
		block()
	} finally {
		System.setOut(stdout)
	}
	return out.toString()
}
