package io.netty.handler.codec.spdy;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import io.netty.util.internal.StringUtil;

class SpdyFramesTest {

	@Test
	void synStreamFrameFieldsAndText() {
		DefaultSpdySynStreamFrame frame = new DefaultSpdySynStreamFrame(3, 1, (byte) 2);
		frame.setUnidirectional(true).setLast(true);
		frame.headers().add("host", "example");
		assertTrue(frame.isUnidirectional() && frame.isLast());
		String[] lines = frame.toString().split(StringUtil.NEWLINE);
		assertTrue(lines[0].startsWith("DefaultSpdySynStreamFrame") && lines[0].endsWith("true)"));
		assertTrue(lines[1].endsWith("3") && lines[2].endsWith("1") && lines[3].endsWith("2"));
		assertTrue(lines[5].contains("host: example"));
		// Without an associated stream that line is left out.
		assertEquals(lines.length - 1, frame.setAssociatedStreamId(0).toString().split(StringUtil.NEWLINE).length);
		assertThrows(IllegalArgumentException.class, () -> frame.setAssociatedStreamId(-1));
		assertThrows(IllegalArgumentException.class, () -> frame.setPriority((byte) 8));
		assertThrows(IllegalArgumentException.class, () -> frame.setPriority((byte) -1));
	}

	@Test
	void synReplyFrameFieldsAndText() {
		DefaultSpdySynReplyFrame frame = new DefaultSpdySynReplyFrame(5);
		frame.setLast(true);
		frame.headers().add("status", "200");
		String[] lines = frame.toString().split(StringUtil.NEWLINE);
		assertTrue(lines[0].startsWith("DefaultSpdySynReplyFrame") && lines[0].endsWith("true)"));
		assertTrue(lines[1].endsWith("5"));
		assertTrue(lines[3].contains("status: 200"));
	}
}
