/*
 * Base class whose static initializer creates shared application, system and environment objects
 * once at class load, for subclasses to use. It also builds a small index table and decodes one
 * separator string with Blowfish, which createStringList uses to split text into argument arrays.
 * Other helpers print, sleep and concatenate arrays. The instance conversions return fixed values
 * whatever the object, and toString, print and advertise output the runtime class name.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.system.Enviroment;

public class Obj {

    /**
     * Holds one decoded string, the separator regex used by createStringList.
     */
    private static String[] baseStrings;
    protected static Enviroment.system sys;
    /**
     * Shared by every subclass; MainLauncher sets its section and name.
     */
    protected static Enviroment.application app;
    private static int[] baseNumbers;
    protected static Enviroment env;

    static {
        initBaseNumbers();
        initBaseStrings();
        app = new Enviroment.application();
        sys = new Enviroment.system();
        env = new Enviroment();
    }

    protected static void print(Object objectToAdvertise)
    {
        // A null argument throws NullPointerException when toString is called.
        System.out.println(objectToAdvertise.toString());
    }

    public final void advertise()
    {
        print(this);
    }

    public long toLong()
    {
        return 0;
    }

    public int toInt()
    {
        // baseNumbers[1] evaluates to 0 (see initBaseNumbers), so every object reports 0.
        return baseNumbers[1];
    }

    public float toFloat()
    {
        return 0;
    }



    protected static void pause(long timeMS) throws InterruptedException {
        Thread.sleep(timeMS);
    }

    protected static void print()
    {
        System.out.println();
    }



    public final Class<?> toClass() {
        return this.getClass();
    }

    public boolean toBoolean()
    {
        // true & true is true, so every object reports true.
        return true & true;
    }


        protected final String className() {
            return this.getClass().getName();
        }

    public double toDouble()
    {
        return 0;
    }

    protected static <T> T[] concat(T[] first, T[] second) {
        // copyOf keeps first's runtime component type and pads the tail, which arraycopy then
        // fills; lengths 2 and 3 give a 5-element array with first at 0 to 1 and second at 2 to 4.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static final <T> T instance(T instance) {
            return instance;
        }

        @Override
        public String toString() {
            // Fully qualified runtime class name, which advertise prints.
            return className();
        }

        // Base64-decodes the input and decrypts it with Blowfish, keyed by a digest of the key string.
        private static String decryptBlowfish(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(
                        "").digest(key.getBytes(StandardCharsets.UTF_8)),
                        "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                // Mode 2 is Cipher.DECRYPT_MODE; failures are printed and yield null.
                final int mode = 2;
                cipher.init(mode, keySpec);

                return new String(cipher.doFinal(Base64.getDecoder().decode(
                        encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected static String[] createStringList(String text) {
            // split treats the separator as a regex and drops trailing empty strings.
            return text.split(baseStrings[baseNumbers[1]]);
        }

        private static void initBaseNumbers()
        {
            baseNumbers = new int[3];
            baseNumbers[0] = 1;
            // Left side 28 - 67 + 141 - 69 = 33; right side 0x3C ^ -16 = -52; 33 & -52 = 0, so
            // this slot holds 0.
            baseNumbers[1] = (28 - 67 + 141 - 69) & (0x2B ^ 0x0 ^ (0x59 ^ 0x4E) ^ -((0x7B ^ 0x2D)& ~(0x3B ^ 0x74)));
            baseNumbers[2] = 2;
        }

    private static void initBaseStrings() {
        // The length is baseNumbers[0] = 1, and the single slot is index baseNumbers[1] = 0.
        baseStrings = new String[baseNumbers[0]];
        baseStrings[baseNumbers[1]] = decryptBlowfish("", "");
    }
}
