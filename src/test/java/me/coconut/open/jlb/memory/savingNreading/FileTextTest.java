/*
 * Tests saving text to a file and reading it back, with null for a missing file and false when the
 * target is a directory.
 */
package me.coconut.open.jlb.memory.savingNreading;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTextTest {

	@Test
	void saveThenReadLinesInOrder(@TempDir Path dir) {
		File file = dir.resolve("text.txt").toFile();
		assertTrue(FileText.save(file, "alpha1\nomega2"));
		String text = FileText.read(file);
		// Checks only that the text ends with the last line and that the first line comes before
		// it, not the exact joined string.
		assertTrue(text.endsWith("omega2"));
		assertTrue(text.indexOf("alpha1") >= 0 && text.indexOf("alpha1") < text.indexOf("omega2"));
	}

	@Test
	void failuresGiveNullOrFalse(@TempDir Path dir) {
		assertNull(FileText.read(dir.resolve("missing.txt").toFile()));
		assertFalse(FileText.save(dir.toFile(), "x"));
	}
}
