// Stand-in for the game's ItemStack (host program, see README): a number of one item.
package net.minecraft.item;

public class ItemStack {
    public int stackSize;
    private final Item item;

    public ItemStack(Item item, int amount) {
        this.item = item;
        stackSize = amount;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public String toString() {
        return stackSize + "x" + item.getClass().getSimpleName();
    }
}
