/*
 * Event carrying a block, its integer coordinates and a collision box that listeners may replace;
 * the constructor takes box, block, x, y, z in order.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;

@Getter @Setter
@AllArgsConstructor
public final class BlockCollideEvent extends Event {

    private AxisAlignedBB collisionBoundingBox;
    private Block block;
    private int x, y, z;

}
