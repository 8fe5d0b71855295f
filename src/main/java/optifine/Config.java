package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Config {
    public static String openGlVersion = null;
    public static String openGlVendor = null;
    static String newRelease = null;

    public static void dbg(String s) {
        System.err.println("[Config] " + s);
    }

    public static void warn(String s) {
        System.err.println("[Config] [WARN] " + s);
    }

    public static int parseInt(String str, int defVal) {
        try {
            return str == null ? defVal : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static String normalize(String s) {
        return s == null ? "" : s;
    }

    public static String arrayToString(Object[] arr) {
        return String.join(", ", Arrays.stream(arr).map(String::valueOf).toArray(String[]::new));
    }

    /** A copy of the array one longer, with obj at its end; the copy keeps the array's element type. */
    public static Object[] addObjectToArray(Object[] arr, Object obj) {
        Object[] arrNew = (Object[]) Array.newInstance(arr.getClass().getComponentType(), arr.length + 1);
        System.arraycopy(arr, 0, arrNew, 0, arr.length);
        arrNew[arr.length] = obj;
        return arrNew;
    }

    public static void log(String s) {
        System.err.println("[Config] " + s);
    }

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    public static boolean isMinecraftThread() {
        return getMinecraft().isCallingFromMinecraftThread();
    }

    public static double limit(double val, double min, double max) {
        return val < min ? min : (val > max ? max : val);
    }

    public static String[] tokenize(String str, String delim) {
        StringTokenizer tok = new StringTokenizer(str, delim);
        List<String> list = new ArrayList<>();
        while (tok.hasMoreTokens()) {
            list.add(tok.nextToken());
        }
        return list.toArray(new String[list.size()]);
    }

    /** Whether the game's resources hold the location (its default resources lie on the classpath under assets/). */
    public static boolean hasResource(ResourceLocation loc) {
        return Config.class.getResource("/assets/" + loc.getResourceDomain() + "/" + loc.getResourcePath()) != null;
    }

    /** All bytes of the stream, which is closed after. */
    public static byte[] readAll(InputStream is) throws IOException {
        try (InputStream in = is) {
            return IOUtils.toByteArray(in);
        }
    }

    public static String readInputStream(InputStream in) throws IOException {
        return new String(readAll(in), StandardCharsets.US_ASCII);
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Compares two release names part by part (runs of digits by value, other runs by text):
     * positive when rel1 is the later one.
     */
    public static int compareRelease(String rel1, String rel2) {
        String[] p1 = rel1.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        String[] p2 = rel2.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        for (int i = 0; i < Math.min(p1.length, p2.length); i++) {
            boolean num = Character.isDigit(p1[i].charAt(0)) && Character.isDigit(p2[i].charAt(0));
            int c = num ? Integer.compare(parseInt(p1[i], 0), parseInt(p2[i], 0)) : p1[i].compareToIgnoreCase(p2[i]);
            if (c != 0) {
                return c;
            }
        }
        return p1.length - p2.length;
    }

    public static void setNewRelease(String newRelease) {
        Config.newRelease = newRelease;
    }
}
