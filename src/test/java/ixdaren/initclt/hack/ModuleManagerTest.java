package ixdaren.initclt.hack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;

import org.junit.jupiter.api.Test;

class ModuleManagerTest {

    @Test
    void everyModuleIsRegisteredAndTogglesByName() {
        TestGame.start();
        ModuleManager manager = Client.INSTANCE.getModuleManager();
        assertEquals(12, manager.getModuleList().size());
        for (Hack module : manager.getModuleList()) {
            Client.INSTANCE.cmdManager.callCommand("toggle " + module.getModuleInfo().name().toLowerCase());
            assertTrue(module.isEnabled(), module.getModuleInfo().name());
        }
        assertEquals(12, manager.getEnabledModules().size());
    }
}
