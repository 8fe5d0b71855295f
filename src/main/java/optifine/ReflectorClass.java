package optifine;

/**
 * A class found by its name on first use; a class that is missing is looked for only once.
 */
public class ReflectorClass {
    private String targetClassName;
    private boolean checked = false;
    private Class targetClass = null;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public Class getTargetClass() {
        if (!this.checked) {
            this.checked = true;
            try {
                this.targetClass = Class.forName(this.targetClassName);
            } catch (ClassNotFoundException e) {
            }
        }
        return this.targetClass;
    }

    public boolean exists() {
        return this.getTargetClass() != null;
    }
}
