/*
 * Checks the three pack kinds: a zip pack built in a temporary directory, the default pack that
 * reads from the classpath, and the none pack that holds nothing. The zip pack keeps its ZipFile
 * in packZipFile after a lookup until close() sets it to null. A pack whose file is missing
 * answers every query with false or null.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShaderPackTest {
    @Test
    void zipPackFindsItsDirectoriesAndClosesItsFile(@TempDir Path dir) throws Exception {
        File file = dir.resolve("pack.zip").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The zip holds a shaders/ directory entry and one file under it; closing the stream
            // at the end of the try writes the archive out before it is read.
            zip.putNextEntry(new ZipEntry("shaders/"));
            zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
            zip.write("void main() {}".getBytes(StandardCharsets.UTF_8));
        }
        ShaderPackZip pack = new ShaderPackZip("pack", file);
        // The name is the file's name with its extension, not the first constructor argument.
        assertEquals("pack.zip", pack.getName());
        assertTrue(pack.hasDirectory("shaders"));
        assertFalse(pack.hasDirectory("textures"));
        // the zip is opened, then the entry's name stops at the hidden (null) prefix
        assertNull(pack.getResourceAsStream("shaders/final.fsh"));
        assertNotNull(pack.packZipFile);
        pack.close();
        assertNull(pack.packZipFile);

        ShaderPackZip missing = new ShaderPackZip("gone", dir.resolve("gone.zip").toFile());
        assertFalse(missing.hasDirectory("shaders"));
        assertNull(missing.getResourceAsStream("shaders/final.fsh"));
    }

    @Test
    void defaultPackReadsClasspathAndNonePackHasNothing() throws Exception {
        ShaderPackDefault def = new ShaderPackDefault();
        // Its own class file is found, so lookups reach the compiled classes.
        try (InputStream in = def.getResourceAsStream("ShaderPackDefault.class")) {
            assertNotNull(in);
        }
        assertNull(def.getResourceAsStream("missing.fsh"));
        assertFalse(def.hasDirectory("shaders"));
        assertEquals(Shaders.packNameDefault, def.getName());

        ShaderPackNone none = new ShaderPackNone();
        assertNull(none.getResourceAsStream("ShaderPackDefault.class"));
        assertFalse(none.hasDirectory("shaders"));
        assertEquals(Shaders.packNameNone, none.getName());
    }
}
