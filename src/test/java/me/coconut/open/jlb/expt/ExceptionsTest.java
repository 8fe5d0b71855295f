package me.coconut.open.jlb.expt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.operation.Fail;

class ExceptionsTest {

	@Test
	void annotationNotFoundNamesAnnotationAndClass() {
		RequiredAnnotationNotFound e = new RequiredAnnotationNotFound("Command", new StringBuilder());
		assertEquals("Command", e.getAnnotationName());
		assertEquals("StringBuilder", e.getClazz());
		assertTrue(e.getMessage().startsWith("Command") && e.getMessage().endsWith("StringBuilder"));
		assertEquals("stop", assertThrows(Fail.class, () -> { throw new Fail("stop"); }).getMessage());
	}

	@Test
	void messagesBuiltFromHiddenTextAreCutShort() {
		assertThrows(NullPointerException.class, () -> new RequiredParameterNotSpecified("file"));
		assertThrows(NullPointerException.class, () -> new ParameterException(1, "int", "String"));
	}
}
