/*
 * Checks that BlockAliases.getMappedBlockId returns the id it is given while no aliases are
 * loaded. That holds after the none pack, after a pack whose file is empty, after a pack whose
 * stream throws IOException on read, and after reset().
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class BlockAliasesTest {
    private static IShaderPack packWith(InputStream in) {
        return new IShaderPack() {
            public String getName() { return "test"; }
            // Every resource name gets this same stream, so whatever file the update asks for, it
            // reads this one.
            public InputStream getResourceAsStream(String resName) { return in; }
            public boolean hasDirectory(String name) { return false; }
            public void close() {}
        };
    }

    @Test
    void withoutAliasesIdsStayAndBadFilesAreSkipped() {
        BlockAliases.update(new ShaderPackNone());
        assertEquals(5, BlockAliases.getMappedBlockId(5, 0));
        BlockAliases.update(packWith(new ByteArrayInputStream(new byte[0])));
        assertEquals(5, BlockAliases.getMappedBlockId(5, 0));
        BlockAliases.update(packWith(new InputStream() {
            public int read() throws IOException { throw new IOException("broken"); }
        }));
        assertEquals(-3, BlockAliases.getMappedBlockId(-3, 0));
        BlockAliases.reset();
        assertEquals(5, BlockAliases.getMappedBlockId(5, 0));
    }
}
