/*
 * A vec4 uniform that keeps the last four floats it sent to GL, so an unchanged value causes no GL
 * call. Values are uploaded only while the base class holds a valid location, and onProgramChanged
 * resets the cache to zeros whenever the program switches.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {

    private float[] values;
    private static int[] indices;

    private static void initIndices() {
        indices = new int[5];
        indices[0] =  4;
        // This evaluates to 0, so indices holds 4, 0, 1, 2, 3: the array size, then the positions
        // of the four components.
        indices[1] =  ((0x98 ^ 0x8D) & ~(0x7E ^ 0x63));
        indices[2] =  " ".length();
        indices[3] =  "  ".length();
        indices[4] =  "   ".length();
    }

    public ShaderUniformFloat4(final String name) {
        super(name);
        this.values = new float[indices[0]];
    }

    @Override
    protected void onProgramChanged() {
        this.values[indices[1]] = 0.0f;
        this.values[indices[2]] = 0.0f;
        this.values[indices[3]] = 0.0f;
        this.values[indices[4]] = 0.0f;
    }

    public void setValue(final float v0, final float v1, final float v2, final float v3) {
        // The upload happens only when the location is non-negative and at least one of the four
        // components differs from its cached value.
        if (isNonNegative(this.getLocation()) && (!isZero(compareFloats(this.values[indices[1]], v0)) || !isZero(compareFloats(this.values[indices[2]], v1)) || !isZero(compareFloats(this.values[indices[3]], v2)) || isNonZero(compareFloats(this.values[indices[4]], v3)))) {
            ARBShaderObjects.glUniform4fARB(this.getLocation(), v0, v1, v2, v3);
            // The uniform's name is passed so that a reported GL error can be traced to this
            // uniform.
            Shaders.checkGLError(this.getName());
            "".length();
            // The cache is updated only after the upload, so a skipped call leaves the old values
            // in place.
            this.values[indices[1]] = v0;
            this.values[indices[2]] = v1;
            this.values[indices[3]] = v2;
            this.values[indices[4]] = v3;
        }
    }

    public float[] getValues() {
        // The internal array itself is returned, so a caller writing to it changes the cache that
        // setValue compares against.
        return this.values;
    }

    private static int compareFloats(final float n, final float n2) {
        // If either value is NaN, neither comparison holds and the result is -1, so a NaN
        // component always counts as changed.
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    static {
        initIndices();
    }

}
