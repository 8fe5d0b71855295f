/*
 * Tests a parameter splitter that reads a file into one entry per line and splits strings into
 * parts.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SplitterTest {

	@Test
	void listFileParamsReadsEachLine(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("params.txt");
		Files.writeString(file, "a=1\nb=2\n");
		// The trailing newline yields no empty last entry, and a missing file throws
		// FileNotFoundException rather than returning an empty list.
		assertEquals(List.of("a=1", "b=2"), Splitter.listFileParams(file.toFile()));
		assertThrows(FileNotFoundException.class, () -> Splitter.listFileParams(dir.resolve("none").toFile()));
	}

	@Test
	void separatorsAreHidden() {
		// paramFile's separator is hidden as "", so it splits per character; split's is null.
		assertEquals(List.of("a", "b"), Splitter.paramFile("ab"));
		assertThrows(NullPointerException.class, () -> Splitter.split("a b"));
	}
}
