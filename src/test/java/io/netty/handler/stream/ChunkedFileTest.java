package io.netty.handler.stream;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

class ChunkedFileTest {

	private static String text(ByteBuf buf) {
		String s = buf.toString(StandardCharsets.US_ASCII);
		buf.release();
		return s;
	}

	@Test
	void readsARangeOfTheFileInChunks(@TempDir Path dir) throws Exception {
		Path path = dir.resolve("data.txt");
		Files.writeString(path, "abcdefghij");
		EmbeddedChannel channel = new EmbeddedChannel(new ChannelInboundHandlerAdapter());
		ChannelHandlerContext ctx = channel.pipeline().firstContext();
		ChunkedFile in = new ChunkedFile(new RandomAccessFile(path.toFile(), "r"), 2, 6, 4);
		assertFalse(in.isEndOfInput());
		assertEquals("cdef", text(in.readChunk(ctx)));
		assertEquals("gh", text(in.readChunk(ctx)));
		assertTrue(in.isEndOfInput());
		assertNull(in.readChunk(ctx));
		assertEquals(8, in.currentOffset());
		in.close();
		channel.finish();
		// The project's copy, not the one in netty-all, is the class that runs.
		assertFalse(ChunkedFile.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar"));
	}

	@Test
	void rejectsBadArgumentsAndOpensFilesWithAHiddenMode(@TempDir Path dir) throws Exception {
		File file = Files.writeString(dir.resolve("a.txt"), "a").toFile();
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			assertThrows(NullPointerException.class, () -> new ChunkedFile(null, 0, 1, 1));
			assertThrows(IllegalArgumentException.class, () -> new ChunkedFile(raf, -1, 1, 1));
			assertThrows(IllegalArgumentException.class, () -> new ChunkedFile(raf, 0, -1, 1));
			assertThrows(IllegalArgumentException.class, () -> new ChunkedFile(raf, 0, 1, 0));
		}
		// The File constructors pass a hidden access mode ("") to RandomAccessFile.
		assertThrows(IllegalArgumentException.class, () -> new ChunkedFile(file));
	}
}
