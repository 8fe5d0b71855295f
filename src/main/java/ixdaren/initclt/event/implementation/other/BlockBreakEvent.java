/*
 * Event carrying a final BlockPos, set once by the required-args constructor and exposed only
 * through a getter.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.minecraft.util.BlockPos;

@RequiredArgsConstructor
public final class BlockBreakEvent extends Event {

    @Getter
    private final BlockPos blockPos;

}
