/*
 * An int uniform that caches the last value sent to GL and skips the GL call when a new value
 * equals it. The cache starts at -1 and returns to -1 on every program change, so the first
 * differing value after a switch is uploaded.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {

    private int value;
    private static int[] constants2;

    private static void initConstants2() {
        constants2 = new int[1];
        constants2[0] =  -" ".length();
    }

    public ShaderUniformInt(final String name) {
        super(name);
        // -1 is the "nothing sent yet" marker; any other value is uploaded on the first call.
        this.value = constants2[0];
    }

    @Override
    protected void onProgramChanged() {
        this.value = constants2[0];
    }

    public void setValue(final int value) {
        // If the location is negative, nothing is sent and the cached value stays unchanged.
        if (isNonNegative(this.getLocation()) && isNotEqual(this.value, value)) {
            ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
            Shaders.checkGLError(this.getName());
            "".length();
            // The value is stored only after an upload, so getValue reports the last value sent to
            // GL, or -1.
            this.value = value;
        }
    }

    public int getValue() {
        return this.value;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    static {
        initConstants2();
    }

}
