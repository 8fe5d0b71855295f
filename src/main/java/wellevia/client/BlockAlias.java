package wellevia.client;

import java.util.LinkedHashSet;
import java.util.Set;

import optifine.MatchBlock;

public class BlockAlias {
    private int blockId;
    private MatchBlock[] matchBlocks;

    public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
        this.blockId = blockId;
        this.matchBlocks = matchBlocks;
    }

    public int getBlockId() {
        return this.blockId;
    }

    public boolean matches(int id, int metadata) {
        for (MatchBlock matchBlock : this.matchBlocks) {
            if (matchBlock.matches(id, metadata)) {
                return true;
            }
        }
        return false;
    }

    public int[] getMatchBlockIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (MatchBlock matchBlock : this.matchBlocks) {
            ids.add(matchBlock.getBlockId());
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }
}
