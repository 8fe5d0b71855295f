/*
 * Empty model base whose constructor sets isChild from the childFlags table, which the static
 * initializer fills before any instance exists.
 */
package optifine;

import net.minecraft.client.model.ModelBase;

public class ModelPlayerItem extends ModelBase {
    
    private static int[] childFlags;
    
    static {
        initChildFlags();
    }
    
    public ModelPlayerItem() {
        this.isChild = (childFlags[0] != 0);
    }
    
    // [0] holds 0, so isChild is false
    private static void initChildFlags() {
        (ModelPlayerItem.childFlags = new int[" ".length()])[0] =
                "  ".length() & ~"  ".length();
    }
    
}
