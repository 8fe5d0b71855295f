package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;

public class ConnectedParser {
    private String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    /** The file name without folder and extension: "a/b/creeper.properties" gives "creeper". */
    public String parseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int pos = name.lastIndexOf('.');
        return pos < 0 ? name : name.substring(0, pos);
    }

    /** The folder of the path: "a/b/creeper.properties" gives "a/b", a bare name "". */
    public String parseBasePath(String path) {
        int pos = path.lastIndexOf('/');
        return pos < 0 ? "" : path.substring(0, pos);
    }

    /** Numbers and ranges separated by spaces or commas: "1 3-5" gives 1, 3, 4, 5; null when str is null. */
    public int[] parseIntList(String str) {
        RangeListInt list = this.parseRangeListInt(str);
        if (list == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < list.getCountRanges(); i++) {
            RangeInt range = list.getRange(i);
            for (int v = range.getMin(); v <= range.getMax(); v++) {
                values.add(v);
            }
        }
        int[] arr = new int[values.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = values.get(i);
        }
        return arr;
    }

    /** Ranges "min-max", "min-" (up to 255) or a single number, separated by spaces or commas; null when str is null or wrong. */
    public RangeListInt parseRangeListInt(String str) {
        if (str == null) {
            return null;
        }
        RangeListInt list = new RangeListInt();
        for (String part : Config.tokenize(str, " ,")) {
            RangeInt range = this.parseRangeInt(part);
            if (range == null) {
                return null;
            }
            list.addRange(range);
        }
        return list;
    }

    private RangeInt parseRangeInt(String str) {
        int pos = str.indexOf('-', 1);
        int min = Config.parseInt(pos < 0 ? str : str.substring(0, pos), -1);
        int max = pos < 0 ? min : (pos == str.length() - 1 ? 255 : Config.parseInt(str.substring(pos + 1), -1));
        if (min < 0 || max < 0) {
            return null;
        }
        return new RangeInt(min, max);
    }

    /** Biomes by name (case and spaces ignored), separated by spaces; unknown names are left out. */
    public BiomeGenBase[] parseBiomes(String str) {
        if (str == null) {
            return null;
        }
        List<BiomeGenBase> list = new ArrayList<>();
        for (String name : Config.tokenize(str, " ")) {
            BiomeGenBase biome = this.findBiome(name);
            if (biome != null) {
                list.add(biome);
            }
        }
        return list.toArray(new BiomeGenBase[list.size()]);
    }

    private BiomeGenBase findBiome(String name) {
        String key = name.replace(" ", "");
        for (BiomeGenBase biome : BiomeGenBase.getBiomeGenArray()) {
            if (biome != null && biome.biomeName.replace(" ", "").equalsIgnoreCase(key)) {
                return biome;
            }
        }
        return null;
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
        for (String token : Config.tokenize(propMatchBlocks, " ")) {
            String[] parts = token.split(":", 2);
            int blockId = Config.parseInt(parts[0], -1);
            if (blockId < 0) {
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
