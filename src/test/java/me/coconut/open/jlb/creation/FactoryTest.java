/*
 * Tests language objects built by a factory. Each holds a code, a name and translation keys that
 * are looked up ignoring case, and setKey adds or updates a key. A static registry picks the
 * current language by code. A second test runs the image generator into a temporary folder.
 */
package me.coconut.open.jlb.creation;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.Translation;
import me.coconut.open.jlb.translation.TranslationCode;

class FactoryTest {

	@Test
	void languagesKeysAndCurrentLanguage() {
		Language en = Factory.language("English", "en");
		Language de = Factory.language("Deutsch", "de");
		assertEquals("en", en.getCode());
		assertEquals("English", en.getName());
		en.addKey(Factory.code("hello", "Hello"));
		// The key stored as "hello" is found as "HELLO", so lookup ignores case; an unknown key
		// gives null.
		assertEquals("Hello", en.getKey("HELLO").getObject());
		assertNull(en.getKey("bye"));
		// An unknown key is added, then given its text; a known one is updated in place.
		en.setKey(new TranslationCode("bye"), "Bye");
		en.setKey(new TranslationCode("Hello"), "Hi");
		assertEquals("Bye", en.getKey("bye").getObject());
		assertEquals("Hi", en.getKey("hello").getObject());
		// Only two keys remain, bye and the updated hello, with no third entry.
		assertEquals(2, en.getKeys().size());
		Translation.addLanguage(en);
		Translation.addLanguage(de);
		try {
			// Codes match ignoring case, and an unknown code leaves the current language
			// unchanged.
			Translation.setCurrent("DE");
			assertSame(de, Translation.getCurrentLanguage());
			Translation.setCurrent("xx");
			assertSame(de, Translation.getCurrentLanguage());
		} finally {
			// The registry is reached through static methods and outlives this test, so both
			// languages are removed even when an assertion fails.
			Translation.removeLanguage(en);
			Translation.removeLanguage(de);
		}
	}

	@Test
	void imageGeneratorRunsButItsFormatNameIsHidden(@TempDir Path dir) {
		File file = dir.resolve("gradient.png").toFile();
		// The image format name is hidden (""), so no writer is found and no image is saved.
		ImageGenerator.generate(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), 16, 8, file);
		assertFalse(file.exists());
	}
}
