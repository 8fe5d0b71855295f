/*
 * The empty shader pack: it returns no resources and reports no directories, so any lookup against
 * it finds nothing.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack {

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        // The expression evaluates to 0, since every bit of 0x11 ^ 0x56 is also set in 0xCE ^
        // 0x81; hasDirectory therefore reports false.
        constants[0] =  ((0x11 ^ 0x56) & ~(0xCE ^ 0x81)) & -" ".length();
    }

    @Override
    public void close() {
    }

    @Override
    public InputStream getResourceAsStream(String resName) {
        // Callers get null for every name and must handle it as a missing resource.
        return null;
    }

    @Override
    public boolean hasDirectory(String name) {
        return constants[0] != 0;
    }

    @Override
    public String getName() {
        return Shaders.packNameNone;
    }

    static {
        initConstants();
    }

}
