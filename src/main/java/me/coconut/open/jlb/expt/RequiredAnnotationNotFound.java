/*
 * Exception built from an annotation name and an object. Its message joins two decoded fragments
 * with the name and the object's simple class name. Static setup fills constants before strings,
 * since the XOR decoder's start index and both string slots come from constants.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RequiredAnnotationNotFound extends Exception {
   
    /**
     * Holds the object's simple class name as a String, not the object itself, despite the Object
     * type.
     */
    private Object clazz;
    private String annotationName;
    private static int[] constants;
    private static String[] strings;

    private static void initConstants() {
        constants = new int[2];

        constants[0] = (0xED ^ 0xA8) & ~(0xB ^ 0x4E);
        constants[1] = " ".length();
    }

    public Object getClazz() {
        return this.clazz;
    }

    static {
       initConstants();
       initStrings();
    }

    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the key, cycling key positions from
     * constants[0] modulo the key length.
     */
    private static String xorDecode(String encoded, String key) {

        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];

        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decoded);
    }

    public String getAnnotationName() {
        return this.annotationName;
    }

    /**
     * Calls object.getClass(), so a null object throws NullPointerException before any field is
     * set.
     */
    public RequiredAnnotationNotFound(String annotationName, Object object) {
        super(String.valueOf(new StringBuilder(strings[constants[0]]).append(annotationName).append(strings[constants[1]])
                .append(object.getClass().getSimpleName())));
        this.annotationName = annotationName;
        this.clazz = object.getClass().getSimpleName();
    }

    private static void initStrings() {
        strings = new String[2];

        strings[constants[0]] =
                xorDecode("",
                        "");
        strings[constants[1]] =
                xorDecode("",
                        "");
    }
}
