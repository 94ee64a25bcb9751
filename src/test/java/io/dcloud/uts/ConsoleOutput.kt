package io.dcloud.uts

/** What the console printed while the block ran. */
fun consoleOutput(block: () -> Unit): String {
	val stdout = System.out
	val out = java.io.ByteArrayOutputStream()
	System.setOut(java.io.PrintStream(out, true))
	try {
		block()
	} finally {
		System.setOut(stdout)
	}
	return out.toString()
}
