/*
 * Sets how much light still and flowing water block, from the clear-water option, then asks the
 * world to re-render every nearby column that holds water so the change shows at once. The static
 * block fills the integer table before the string table, because the string decoders and every
 * table index read those integers. updateWaterOpacity first changes block opacity, then scans
 * loaded chunks around the render view entity, and logs a count of the columns it marked. The
 * small boolean helpers wrap plain comparisons that the loops and branches use.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater {
    /**
     * Five decoded log-message fragments, filled once by initStringTable and read only when
     * building the debug line.
     */
    private static String[] stringTable;
    /**
     * Fixed integers used as indexes, loop bounds, shifts and cipher mode; every other static
     * member depends on them being set first.
     */
    private static int[] intConstants;

    static {
        // Must run before initStringTable, which sizes its array from intConstants[7] and indexes
        // it with other entries.
        ClearWater.initIntConstants();
        ClearWater.initStringTable();
    }

    public static void updateWaterOpacity(GameSettings gameSettings, World world) {
        if (isNotNull(gameSettings)) {
            // Opacity is 3 by default and drops to 1 when clear water is on, so light passes
            // through water more easily.
            int opacity = intConstants[0];
            if (isNonZero(gameSettings.ofClearWater ? 1 : 0)) {
                opacity = intConstants[1];
            }
            BlockLeavesBase.setLightOpacity(Blocks.water, opacity);
            BlockLeavesBase.setLightOpacity(Blocks.flowing_water, opacity);
        }
        if (isNotNull(world)) {
            IChunkProvider chunkProvider = world.getChunkProvider();
            if (isNotNull(chunkProvider)) {
                Entity viewEntity = Config.getMinecraft().getRenderViewEntity();
                if (isNotNull(viewEntity)) {
                    // The cast happens before the division, so the result truncates toward zero:
                    // posX 40 gives chunk 2, but posX -5 gives chunk 0 rather than -1.
                    int chunkX = (int) viewEntity.posX / intConstants[2];
                    int chunkZ = (int) viewEntity.posZ / intConstants[2];
                    // With a radius of 512 and an exclusive upper bound, chunk 2 scans cx from
                    // -510 to 513. Only chunks the provider reports as existing are visited.
                    int chunkXMin = chunkX - intConstants[3];
                    int chunkXMax = chunkX + intConstants[3];
                    int chunkZMin = chunkZ - intConstants[3];
                    int chunkZMax = chunkZ + intConstants[3];
                    int countMarked = intConstants[4];
                    for (int cx = chunkXMin; !isAtLeast(cx, chunkXMax); cx++) {
                        for (int cz = chunkZMin; !isAtLeast(cz, chunkZMax); cz++) {
                            if (isNonZero(chunkProvider.chunkExists(cx, cz) ? 1 : 0)) {
                                Chunk chunk = chunkProvider.provideChunk(cx, cz);
                                // EmptyChunk placeholders hold no blocks, so they are skipped.
                                if (isNotNull(chunk) && isZero(chunk instanceof EmptyChunk ? 1 : 0)) {
                                    // A shift by 4 multiplies by 16, so chunk 2 covers block x
                                    // from 32 to 47 inclusive.
                                    int blockXMin = cx << intConstants[5];
                                    int blockZMin = cz << intConstants[5];
                                    int blockXMax = blockXMin + intConstants[2];
                                    int blockZMax = blockZMin + intConstants[2];
                                    // Both positions are mutable and reset with setXyz for each
                                    // column, so one pair serves the whole chunk.
                                    BlockPosM posXZ = new BlockPosM(intConstants[4], intConstants[4], intConstants[4]);
                                    BlockPosM posXYZ = new BlockPosM(intConstants[4], intConstants[4], intConstants[4]);
                                    for (int x = blockXMin; !isAtLeast(x, blockXMax); x++) {
                                        for (int z = blockZMin; !isAtLeast(z, blockZMax); z++) {
                                            posXZ.setXyz(x, intConstants[4], z);
                                            // Only the precipitation height's y is used, as the
                                            // exclusive upper limit of the upward scan.
                                            BlockPos topPos = world.getPrecipitationHeight(posXZ);
                                            int y = intConstants[4];
                                            // find the lowest water block in this column and mark it dirty up to the top
                                            while (!isAtLeast(y, topPos.getY())) {
                                                posXYZ.setXyz(x, y, z);
                                                IBlockState blockState = world.getBlockState(posXYZ);
                                                if (!isSameRef(blockState.getBlock().getMaterial(), Material.water)) {
                                                    y++;
                                                    continue;
                                                }
                                                // Marks from the water block up to the column top.
                                                // countMarked counts columns, not blocks.
                                                world.markBlocksDirtyVertical(x, z, posXYZ.getY(), topPos.getY());
                                                countMarked++;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Nothing is logged when no column held water.
                    if (isPositive(countMarked)) {
                        // The main game thread selects fragment 1; any other thread keeps fragment
                        // 0.
                        String threadName = stringTable[intConstants[4]];
                        if (isNonZero(Config.isMinecraftThread() ? 1 : 0)) {
                            threadName = stringTable[intConstants[1]];
                        }
                        Config.dbg(String.valueOf(new StringBuilder(stringTable[intConstants[6]])
                                .append(threadName).append(stringTable[intConstants[0]])
                                .append(countMarked).append(stringTable[intConstants[5]])));
                    }
                }
            }
        }
    }

    /**
     * Hashes the key and uses the digest as the secret key, then decrypts the Base64-decoded input
     * in mode 2, which is Cipher.DECRYPT_MODE. Returns null after printing the stack trace if any
     * step throws.
     */
    private static String decryptBase64(String string, String encryptKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(encryptKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes Base64 to UTF-8 text, then XORs each character with the key's characters in turn,
     * wrapping back to the key's first character after its last.
     */
    private static String xorDecode(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = key.toCharArray();
        int n = intConstants[4];
        for (char c : string.toCharArray()) {
            stringBuilder.append((char)(c ^ cArray[n++ % cArray.length]));
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initStringTable() {
        // Five slots, indexes 0 to 4, each filled below by one of the decoders.
        ClearWater.stringTable = new String[intConstants[7]];
        ClearWater.stringTable[intConstants[4]] = ClearWater.decryptBase64("", "");
        ClearWater.stringTable[intConstants[1]] = ClearWater.xorDecode("", "");
        ClearWater.stringTable[intConstants[6]] = ClearWater.decryptBase64Des("", "");
        ClearWater.stringTable[intConstants[0]] = ClearWater.decryptBase64Des("", "");
        ClearWater.stringTable[intConstants[5]] = ClearWater.xorDecode("", "");
    }

    /**
     * The scan loops negate this, so they run while the first value is below the second.
     */
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isSameRef(Object object, Object object2) {
        return object == object2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        ClearWater.intConstants[0] = 3;
        ClearWater.intConstants[1] = 1;
        ClearWater.intConstants[2] = 16;
        ClearWater.intConstants[3] = 512;
        ClearWater.intConstants[4] = 0;
        ClearWater.intConstants[5] = 4;
        ClearWater.intConstants[6] = 2;
        ClearWater.intConstants[7] = 5;
        ClearWater.intConstants[8] = 8;
    }

    /**
     * Like decryptBase64, but keeps only the first 8 digest bytes, the key length DES takes.
     */
    private static String decryptBase64Des(String string, String encryptKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(encryptKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
