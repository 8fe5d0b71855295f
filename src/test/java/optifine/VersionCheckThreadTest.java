/*
 * Runs VersionCheckThread.run() once with System.err captured in a buffer, then checks that a
 * MalformedURLException was printed and that Config.newRelease is still null.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class VersionCheckThreadTest {
    @Test
    void runStopsAtItsHiddenUrlAndLogsIt() {
        new Minecraft(null);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Autoflush sends each println straight to the buffer, and the finally block puts
        // System.err back so later tests print normally.
        System.setErr(new PrintStream(log, true));
        try {
            // the check's URL is hidden (null): no request is made, the failure is logged and no release is set
            new VersionCheckThread().run();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("java.net.MalformedURLException"), log.toString());
        assertNull(Config.newRelease);
    }
}
