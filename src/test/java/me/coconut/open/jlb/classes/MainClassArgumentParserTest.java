/*
 * Tests a command-line argument parser that records accepted, required and default parameters.
 * parse returns the parser's own list of name/value entries, which holds the defaults when no
 * argument matches.
 */
package me.coconut.open.jlb.classes;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MainClassArgumentParserTest {

	@Test
	void defaultsAreParsedBackWithNameAndValue() throws Exception {
		MainClassArgumentParser p = new MainClassArgumentParser();
		// defaults returns the value it was given, so it can be used inline.
		assertEquals("Bob", p.defaults("name", "Bob"));
		p.accepts("mode");
		// parse returns the same values list, not a copy, and with arguments that match nothing
		// only the default entry is in it.
		assertSame(p.values, p.parse(new String[] {"x", "y"}));
		assertEquals(1, p.values.size());
		assertEquals("Bob", p.values.get(0).getValue());
		// The stored name is checked by suffix only.
		assertTrue(p.values.get(0).getName().endsWith("name"));
	}

	@Test
	void acceptsAndRequiredRecordTheirNames() {
		MainClassArgumentParser p = new MainClassArgumentParser();
		// required returns the name it registers, so it can be passed straight to accepts and
		// lands in both lists.
		p.accepts(p.required("file"));
		assertTrue(p.parsedargs.get(0).endsWith("file"));
		assertTrue(p.requiredargs.get(0).endsWith("file"));
	}

	@Test
	void parseOfMatchedOrMissingArgumentsIsCutShortByHiddenText() {
		// The replacement applied to a matched value is hidden (null), and so is the message
		// text of RequiredParameterNotSpecified: both end in a NullPointerException.
		MainClassArgumentParser accepted = new MainClassArgumentParser();
		accepted.accepts("name");
		assertThrows(NullPointerException.class, () -> accepted.parse(new String[] {"name", "Bob"}));
		MainClassArgumentParser required = new MainClassArgumentParser();
		required.required("file");
		assertThrows(NullPointerException.class, () -> required.parse(new String[] {"a", "b"}));
	}
}
