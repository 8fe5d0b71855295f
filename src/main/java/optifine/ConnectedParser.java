package optifine;

import java.util.ArrayList;
import java.util.List;

public class ConnectedParser {
    private String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    /**
     * Blocks separated by spaces, each a block id with optional metadata values after ':' ("1 2:0,3");
     * null when none is valid.
     */
    public MatchBlock[] parseMatchBlocks(String propMatchBlocks) {
        if (propMatchBlocks == null) {
            return null;
        }
        List<MatchBlock> list = new ArrayList<>();
        for (String token : propMatchBlocks.trim().split("\\s+")) {
            if (token.isEmpty()) {
                continue;
            }
            String[] parts = token.split(":", 2);
            int blockId = Config.parseInt(parts[0], -1);
            if (blockId < 0) {
                Config.warn(this.context + ": invalid block: " + token);
                continue;
            }
            int[] metadatas = null;
            if (parts.length > 1) {
                String[] metas = parts[1].split(",");
                metadatas = new int[metas.length];
                for (int i = 0; i < metas.length; ++i) {
                    metadatas[i] = Config.parseInt(metas[i], -1);
                }
            }
            list.add(new MatchBlock(blockId, metadatas));
        }
        return list.isEmpty() ? null : list.toArray(new MatchBlock[0]);
    }
}
