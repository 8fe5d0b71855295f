/*
 * Tests string helpers: joining in either order, padding, framing text with a character, naming an
 * object by its class and joining arrays. It also runs MainLauncher in its own JVM and checks that
 * it exits with status 1.
 */
package me.coconut.open.jlb.lang;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LangTest {

	/**
	 * Counts the occurrences of one character, so only the padding is measured, not the rest of
	 * the string.
	 */
	private static long count(String s, char c) {
		return s.chars().filter(ch -> ch == c).count();
	}

	@Test
	void concatterJoinsAndPads() {
		assertEquals("ab", Concatter.concatRight("a", "b"));
		assertEquals("ab", Concatter.concatLeft("b", "a"));
		// The padding starts from a hidden text, so only the padding characters are counted.
		assertEquals(3, count(Concatter.generateCharacterWithLength("*", "abc"), '*'));
		assertEquals(7, count(Concatter.generateCharacterWithLength("*", "abc", true), '*'));
		String circle = Concatter.generateCircle("hi", "#");
		assertTrue(circle.contains("##hi##"));
		// The frame holds 16 '#' in total, with two on each side of "hi" on its text line.
		assertEquals(16, count(circle, '#'));
	}

	@Test
	void objNamesItsClassAndJoinsArrays() {
		assertEquals(Obj.class.getName(), new Obj().toString());
		assertArrayEquals(new String[] {"a", "b", "c"}, Obj.concat(new String[] {"a"}, new String[] {"b", "c"}));
		// The separator of createStringList is hidden (null).
		assertThrows(NullPointerException.class, () -> Obj.createStringList("a b"));
	}

	@Test
	void mainLauncherStartsAsProgramAndStopsAtHiddenText() throws Exception {
		// Builds the path to the running JVM's java binary, so the launcher runs as a child
		// process with the same classpath and its exit cannot end the test run.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), MainLauncher.class.getName())
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// waitFor returns false if the child is still running after 60 seconds.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// Without arguments it splits its hidden default arguments (null).
		assertEquals(1, p.exitValue());
		assertTrue(out.contains("NullPointerException") && out.contains("createStringList"), out);
		// With arguments the parser stops at hidden text and the error report at its hidden title.
		assertThrows(NullPointerException.class, () -> MainLauncher.main(new String[] {"a", "b"}));
	}
}
