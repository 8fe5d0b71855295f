/*
 * Tests debug helpers: a test exception that carries its message, start and end banners printed to
 * standard output, and an error report formatted from the trace location and the message.
 */
package me.coconut.open.jlb.debug;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import ixdaren.initclt.TestGame;
import me.coconut.open.jlb.system.Enviroment;

class DebuggerTest {

	@Test
	void testExceptionCarriesItsMessage() {
		// sendTestException must throw an exception whose message is exactly the given text.
		assertEquals("boom", assertThrows(Exception.class, () -> Debugger.sendTestException("boom")).getMessage());
	}

	@Test
	void bannersAreCutShortByHiddenText() {
		// The application name is set first, so the end banner has a name to print.
		new Enviroment.application().setName("demo");
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer so the banner text can be checked, and it is
		// restored in finally.
		System.setOut(new PrintStream(out, true));
		try {
			// The start banner's first text is hidden (null); the end banner prints its first
			// line with the application's name, then stops at the next hidden text.
			assertThrows(NullPointerException.class, () -> Debugger.startRuntimeInfo(new String[] {"a"}));
			assertThrows(NullPointerException.class, Debugger::endRuntimeInfo);
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString().contains("demo"));
	}

	@Test
	void errorReportIsCutShortByHiddenText() throws Exception {
		Exception e = new Exception("bad");
		// The default format draws a circle around a hidden (null) title.
		assertThrows(NullPointerException.class, new ErrorReport(e)::printStackTrace);
		// a custom format gets the trace and the message
		String out = TestGame.output(() -> new ErrorReport(e, "%s|%s", false).printStackTrace());
		assertTrue(out.startsWith("DebuggerTest.java"));
		assertTrue(out.trim().endsWith("|bad"));
	}
}
