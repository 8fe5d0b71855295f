/*
 * Unit tests for three helpers: a size-capped list that drops its oldest entry, a static logger
 * that keeps the lines it prints, and an encryption helper whose IV wrapper must keep its bytes
 * while key and cipher calls are expected to throw.
 */
package ixdaren.initclt.util.misc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.junit.jupiter.api.Test;

class MiscUtilTest {

    @Test
    void evictingListDropsTheOldestWhenFull() {
        // Starts with one element and a capacity of 2, so it is not full yet; adding "b" fills it,
        // and adding "c" pushes out "a", leaving [b, c].
        EvictingList<String> list = new EvictingList<>(List.of("a"), 2);
        assertFalse(list.isFull());
        list.add("b");
        list.add("c");
        assertEquals(List.of("b", "c"), list);
        assertTrue(list.isFull());
    }

    @Test
    void clientLoggerKeepsTheLines() {
        // The logger's state is static, so the message is checked as the last entry rather than by
        // count; earlier output may sit before it.
        ClientLogger.println("started");
        // the date pattern and the line's prefixes are hidden texts that come out empty
        assertEquals("started", ClientLogger.getMessages().getLast());
    }

    @Test
    void cryptUtilStopsAtItsHiddenAlgorithmNames() {
        // A 16-byte IV with one non-zero byte shows that getIV wraps the given bytes: the spec
        // must return an equal array.
        byte[] iv = new byte[16];
        iv[3] = 7;
        assertArrayEquals(iv, CryptUtil.getIV(iv).getIV());
        assertThrows(NullPointerException.class, () -> CryptUtil.getKey("password", "salt"));
        assertThrows(NoSuchAlgorithmException.class, () -> CryptUtil.encrypt("text", null, CryptUtil.getIV(iv)));
        assertThrows(NoSuchAlgorithmException.class, () -> CryptUtil.decrypt("dGV4dA==", null, CryptUtil.getIV(iv)));
    }
}
