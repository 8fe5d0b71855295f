package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class VersionCheckThreadTest {
    @Test
    void runStopsAtItsHiddenUrlAndLogsIt() {
        new Minecraft();
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                logged.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Logger.getLogger(Config.class.getName());
        logger.addHandler(handler);
        try {
            // the check's URL is hidden (null): no request is made, the failure is logged and no release is set
            new VersionCheckThread().run();
        } finally {
            logger.removeHandler(handler);
        }
        assertTrue(logged.stream().anyMatch(s -> s != null && s.startsWith("java.net.MalformedURLException")), logged.toString());
        assertNull(Config.newRelease);
    }
}
