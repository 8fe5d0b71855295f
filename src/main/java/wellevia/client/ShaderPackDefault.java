/*
 * The built-in shader pack: it loads resources from the classpath next to this class and reports
 * that no directory exists.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack {

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }


    @Override
    public void close() {
    }

    @Override
    public InputStream getResourceAsStream(String resName) {
        // Resolution follows Class.getResourceAsStream, so a name without a leading slash is
        // looked up relative to this class's package.
        return ShaderPackDefault.class.getResourceAsStream(resName);
    }

    @Override
    public boolean hasDirectory(String name) {
        // constants[0] is set only in initConstants, to 0, so every name gets false.
        return constants[0] != 0;
    }

    @Override
    public String getName() {
        return Shaders.packNameDefault;
    }

    static {
        initConstants();
    }

}
