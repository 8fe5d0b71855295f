// Stand-in for LWJGL 2's GL20 (host program, see README): headless, nothing runs on a GPU. It hands out object
// names, keeps each shader's source and each program's shaders; a shader with a source compiles, a program with
// a shader links; uniforms have no location (-1) and setting them does nothing.
package org.lwjgl.opengl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GL20 {
    public static final int GL_FRAGMENT_SHADER = 0x8B30;
    public static final int GL_VERTEX_SHADER = 0x8B31;
    public static final int GL_COMPILE_STATUS = 0x8B81;
    public static final int GL_LINK_STATUS = 0x8B82;

    private static int nextName = 1;
    private static final Map<Integer, String> shaderSources = new HashMap<>();
    private static final Map<Integer, Set<Integer>> programShaders = new HashMap<>();

    public static int glCreateProgram() {
        programShaders.put(nextName, new HashSet<>());
        return nextName++;
    }

    public static int glCreateShader(int type) {
        shaderSources.put(nextName, "");
        return nextName++;
    }

    public static void glShaderSource(int shader, CharSequence string) {
        shaderSources.put(shader, string.toString());
    }

    public static void glCompileShader(int shader) {
    }

    /**
     * Any other pname gives 0 here, where GL would report such things as the shader type or log
     * length.
     */
    public static int glGetShaderi(int shader, int pname) {
        return pname == GL_COMPILE_STATUS && !shaderSources.getOrDefault(shader, "").trim().isEmpty() ? 1 : 0;
    }

    /**
     * A program name not made by glCreateProgram, or already deleted, throws NullPointerException
     * here; GL records GL_INVALID_VALUE instead.
     */
    public static void glAttachShader(int program, int shader) {
        programShaders.get(program).add(shader);
    }

    public static void glLinkProgram(int program) {
    }

    public static int glGetProgrami(int program, int pname) {
        return pname == GL_LINK_STATUS && !programShaders.getOrDefault(program, new HashSet<>()).isEmpty() ? 1 : 0;
    }

    public static void glUseProgram(int program) {
    }

    public static void glDeleteShader(int shader) {
        shaderSources.remove(shader);
    }

    public static void glDeleteProgram(int program) {
        programShaders.remove(program);
    }

    public static int glGetUniformLocation(int program, CharSequence name) {
        return -1;
    }

    public static void glUniform1i(int location, int v0) {
    }

    public static void glUniform2i(int location, int v0, int v1) {
    }

    public static void glUniform1f(int location, float v0) {
    }

    public static void glUniform2f(int location, float v0, float v1) {
    }
}
