package ixdaren.initclt;

import ixdaren.initclt.hack.Hack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

/**
 * Starts the game stand-in once, as Main does, in its local world, and puts it back in its first state for each test.
 */
public final class TestGame {

    public interface Action {
        void run() throws Exception;
    }

    private TestGame() {
    }

    public static Minecraft start() {
        if (Minecraft.getMinecraft() == null) {
            Minecraft mc = new Minecraft(new File("target"));
            mc.session = new Session("Tester", "", "", "legacy");
            mc.startGame();
            mc.renderFrame();
            mc.joinWorld();
        }
        Minecraft mc = Minecraft.getMinecraft();
        for (Hack module : Client.INSTANCE.getModuleManager().getEnabledModules()) {
            module.toggleModule();
        }
        mc.displayGuiScreen(null);
        mc.thePlayer.setPosition(0.5, 64.0, 0.5);
        mc.thePlayer.rotationYaw = 0.0F;
        mc.thePlayer.rotationPitch = 0.0F;
        mc.thePlayer.setHealth(20.0F);
        return mc;
    }

    /** Runs the action and gives what it printed. */
    public static String output(Action action) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Sets a private field, such as a module's setting or a setting's value. */
    public static void set(Object owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** The number of lines of the output that hold the text. */
    public static long count(String out, String text) {
        return out.lines().filter(line -> line.contains(text)).count();
    }

    public static Object get(Object owner, String field) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Sets the value of a module's number setting. */
    public static void setNumber(Hack module, String setting, double value) throws ReflectiveOperationException {
        set(get(module, setting), "value", value);
    }

    public static Hack module(String name) {
        return Client.INSTANCE.getModuleManager().getModuleList().stream()
                .filter(m -> m.getModuleInfo().name().equals(name)).findFirst().orElseThrow();
    }
}
