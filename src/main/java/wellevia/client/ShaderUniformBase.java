/*
 * Base for a shader uniform bound by name. It caches the uniform's location for the current
 * program: setProgram looks up the location only when the program id changes, then calls
 * onProgramChanged so subclasses can drop their cached values. Program and location both start at
 * -1.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {

    private String name;
    private int program;
    private int location;
    private static int[] constants;

    private static void initConstants() {
        constants = new int[3];
        constants[0] =  -" ".length();
        constants[1] =  " ".length();
        constants[2] =  0;
    }

    public ShaderUniformBase(final String name) {
        // Both fields start at -1, so the first setProgram with any other id looks up the
        // location.
        this.program = constants[0];
        this.location = constants[0];
        this.name = name;
    }

    protected abstract void onProgramChanged();

    public int getLocation() {
        return this.location;
    }

    public boolean isDefined() {
        // A location of -1, as GL returns for a name that is not an active uniform, counts as
        // undefined.
        return this.location >= 0 ? (constants[1] != 0) : (constants[2] != 0);
    }

    public String getName() {
        return this.name;
    }

    public void setProgram(final int program) {
        if (this.program != program) {
            this.program = program;
            this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
            this.onProgramChanged();
        }
    }

    public int getProgram() {
        return this.program;
    }

    static {
        initConstants();
    }

}
