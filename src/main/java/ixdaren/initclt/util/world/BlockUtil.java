/*
 * Static helpers for aiming the local player at blocks and choosing a block to place.
 * getDirectionToBlock finds the centre of a block face and passes it to getRotations, which turns
 * the vector from the player's eyes into yaw and pitch. lookingAtBlock ray-traces with a given yaw
 * and pitch and checks whether the hit lands inside a block cell. findBlock scans inventory
 * container slots for a placeable full cube. All of them read the shared client instance and the
 * int pool, and the string pool is sized from the int pool, so the static initializer fills the
 * int pool first.
 */
package ixdaren.initclt.util.world;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class BlockUtil {
    // The constant pools must be filled before any other static field is set up.
    static {
        initIntPool();
        initStringPool();
    }

    /**
     * Methods dereference mc.thePlayer without a null check, so they need a player to be loaded.
     */
    private static final Minecraft mc = Minecraft.getMinecraft();

    /**
     * Returns -1, 0 or 1, and a NaN argument yields 1 because both comparisons fail.
     */
    private static int compareDoubles(double a, double b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Mirror of compareDoubles except that a NaN argument yields -1.
     */
    private static int compareDoublesDescending(double a, double b) {
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static String[] stringPool;

    /**
     * Sized by intPool[2], which is 1, so the pool holds only the constructor's exception message;
     * decryptString may leave it null.
     */
    private static void initStringPool() {
        stringPool = new String[intPool[2]];
        stringPool[intPool[1]] = decryptString("OlteSGB+SR8YsUdlblnekp0VZHxSA0xg/bxX6cDJnbD+DBNT/G85czcd1jyNh8gd5jt2qx0okXI=", "eFtqs");
    }

    /**
     * Yaw is atan2(dz, dx) in degrees minus 90, so 0 faces +Z. Pitch is negated, so looking down
     * is positive. Example: a target one block toward +Z at eye height gives dx=0 and dz=1, so
     * atan2 is 90 and yaw is 0; dy=0 gives pitch 0.
     */
    public static float[] getRotations(double x, double y, double z) {
        EntityPlayerSP player = mc.thePlayer;
        double diffX = x - player.posX;
        double diffY = y - (player.posY + player.getEyeHeight());
        double diffZ = z - player.posZ;
        double distance = MathHelper.sqrt_double(diffX * diffX + diffZ * diffZ);
        float yaw = (float) (Math.atan2(diffZ, diffX) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(diffY, distance) * 180.0D / Math.PI);
        return new float[]{yaw, pitch};
    }

    private static int[] intPool;

    private static void initIntPool() {
        intPool = new int[24];
        intPool[0] = 152 + 4 - 10 + 24 ^ 104 + 98 - 164 + 152;
        intPool[1] = (0xfe ^ 0xae) & ~(0x26 ^ 0x76);
        intPool[2] = " ".length();
        intPool[3] = "  ".length();
        intPool[4] = "   ".length();
        intPool[5] = 0x4c ^ 0x48;
        intPool[6] = 0x8b ^ 0x8e;
        intPool[7] = 0xfd ^ 0xb3 ^ (0xe0 ^ 0xa8);
        intPool[8] = 72 + 62 - -45 + 2 ^ 22 + 1 - -72 + 83;
        intPool[9] = 0xdf ^ 0x94 ^ (0x3a ^ 0x79);
        intPool[10] = 0x1b ^ 0x12;
        intPool[11] = 0x20 ^ 0x6f ^ (0x66 ^ 0x23);
        intPool[12] = 78 + 15 - 2 + 44 ^ 55 + 111 - 43 + 17;
        intPool[13] = 0x48 ^ 0x50 ^ (0x5c ^ 0x48);
        intPool[14] = 0x28 ^ 0x25;
        intPool[15] = 0x4f ^ 0x41;
        intPool[16] = 0x49 ^ 1 ^ (0xcc ^ 0x8b);
        intPool[17] = 0x51 ^ 0x41;
        intPool[18] = 0x3d ^ 0x2c;
        intPool[19] = 1 + 124 - 35 + 38 ^ 124 + 63 - 82 + 41;
        intPool[20] = 0x11 ^ 0x5a ^ (0x4b ^ 0x13);
        intPool[21] = 110 + 69 - 106 + 56 ^ 20 + 116 - 89 + 118;
        intPool[22] = 6 ^ 0x2b;
        intPool[23] = -" ".length();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Returns true only when the ray hits, each coordinate of the hit minus blockpos lies in the
     * inclusive range 0 to 1, and either sideHit equals side or comparesides is false. Example:
     * block (10,64,5) and hit (10.5,65.0,5.2) give offsets 0.5, 1.0 and 0.2, which pass because
     * 1.0 is allowed.
     */
    public static boolean lookingAtBlock(BlockPos blockpos, float yaw, float pitch, EnumFacing side, boolean comparesides) {
        MovingObjectPosition objectMouseOver = mc.thePlayer.rayTraceCustom(mc.playerController.getBlockReachDistance(), mc.timer.renderPartialTicks, yaw, pitch);

        // A missing hit returns the same value as a failed check on the final line.
        if (isNull(objectMouseOver)) {
            return intPool[1] != 0;
        }

        Vec3 hitVec = objectMouseOver.hitVec;

        if (isNull(hitVec)) {
            return intPool[1] != 0;
        }

        return isNonPositive(compareDoublesDescending(hitVec.xCoord - blockpos.getX(), intPool[2] != 0 ? 1.0 : 0.0)) && isNonNegative(compareDoubles(hitVec.xCoord - blockpos.getX(), 0.0)) && isNonPositive(compareDoublesDescending(hitVec.yCoord - blockpos.getY(), intPool[2] != 0 ? 1.0 : 0.0)) && isNonNegative(compareDoubles(hitVec.yCoord - blockpos.getY(), 0.0)) && isNonPositive(compareDoublesDescending(hitVec.zCoord - blockpos.getZ(), intPool[2] != 0 ? 1.0 : 0.0)) && isNonNegative(compareDoubles(hitVec.zCoord - blockpos.getZ(), 0.0)) && (!isNotSame(objectMouseOver.sideHit, side) || isZero(comparesides ? 1 : 0)) ? intPool[2] != 0 : intPool[1] != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    /**
     * Starts at the block centre and moves half a block along the facing's unit vector, reaching
     * the face centre. Example: (10,64,5) with UP gives (10.5,65.0,5.5). The egg only carries
     * these coordinates.
     */
    public static float[] getDirectionToBlock(double x, double y, double z, EnumFacing facing) {
        EntityEgg egg = new EntityEgg(mc.theWorld);
        egg.posX = x + 0.5D;
        egg.posY = y + 0.5D;
        egg.posZ = z + 0.5D;
        egg.posX += facing.getDirectionVec().getX() * 0.5D;
        egg.posY += facing.getDirectionVec().getY() * 0.5D;
        egg.posZ += facing.getDirectionVec().getZ() * 0.5D;
        return getRotations(egg.posX, egg.posY, egg.posZ);
    }

    /**
     * Blocks that findBlock rejects even when they are full cubes. Arrays.asList gives a
     * fixed-size list.
     */
    public static final List<Block> BLOCK_BLACKLIST = Arrays.asList(Blocks.enchanting_table, Blocks.chest, Blocks.ender_chest, Blocks.trapped_chest, Blocks.anvil, Blocks.sand, Blocks.web, Blocks.torch, Blocks.crafting_table, Blocks.furnace, Blocks.waterlily, Blocks.dispenser, Blocks.stone_pressure_plate, Blocks.wooden_pressure_plate, Blocks.noteblock, Blocks.dropper, Blocks.tnt, Blocks.standing_banner, Blocks.wall_banner, Blocks.redstone_torch);

    /**
     * Walks container slots from intPool[21] up to, but not including, intPool[22]. It returns the
     * first slot holding a non-empty ItemBlock stack whose block is a full cube and not
     * blacklisted, otherwise intPool[23], which is -1. The result is a container slot index.
     */
    public static int findBlock() {
        int slot = intPool[21];

        "".length();

        if ("  ".length() < -" ".length()) {
            return (8 ^ 0x53 ^ (0xc6 ^ 0xa9)) & (59 + 36 - 72 + 131 ^ 25 + 162 - 59 + 46 ^ -" ".length());
        }

        while (!isAtLeast(slot, intPool[22])) {
            ItemStack itemStack = mc.thePlayer.inventoryContainer.getSlot(slot).getStack();

            if (isNotNull(itemStack) && isNonZero(itemStack.getItem() instanceof ItemBlock ? intPool[2] : intPool[1])) {
                if (isPositive(itemStack.stackSize)) {
                    ItemBlock itemBlock = (ItemBlock) itemStack.getItem();
                    Block block = itemBlock.getBlock();
                    if (isNonZero(block.isFullCube() ? intPool[2] : intPool[1]) && isZero(BLOCK_BLACKLIST.contains(block) ? intPool[2] : intPool[1])) {
                        return slot;
                    }
                }
            }

            ++slot;
        }

        return intPool[23];
    }

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private BlockUtil() {
        throw new UnsupportedOperationException(stringPool[intPool[1]]);
    }

    /**
     * The key string's MD5 digest becomes the Blowfish key, and intPool[3], which is 2, is
     * Cipher.DECRYPT_MODE. Base64 decoding comes first, then decryption, then UTF-8 decoding. Any
     * exception prints a stack trace and returns null.
     */
    private static String decryptString(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intPool[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
