/*
 * Supplies per-block rendering state that is reused across calls on each thread. getInstance
 * returns the thread's single instance, either building it or resetting it to the new block
 * access, state and position. Block id, metadata and the breaking-animation flag are worked out on
 * first query and cached until the next reset. The AO face, quad bounds and bounds flags are
 * allocated once and handed to callers to fill, while border flags and the colorizer position are
 * allocated on first request.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv {
   /**
    * One instance per thread, so render threads never share these mutable fields; the ThreadLocal
    * is raw, hence the cast in getInstance.
    */
   private static ThreadLocal threadLocalInstance = new ThreadLocal();
   private IBlockAccess blockAccess ;
   private IBlockState blockState ;
   private BlockPos blockPos ;
   // -1 means not computed yet
   private int blockId = -1;
   private int metadata = -1;
   private boolean[] borderFlags ;
   private BitSet boundsFlags ;
   private BlockModelRenderer.AmbientOcclusionFace aoFace ;
   private float[] quadBounds ;
   // -1 = not checked yet, 0 = no, 1 = yes
   private int breakingAnimation = -1;
   private GameSettings gameSettings ;
   private BlockPosM colorizerBlockPosM = null ;
   
   public BitSet getBoundsFlags() {
      return this.boundsFlags;
   }
   
   /**
    * Only the lazily cached values and the bounds bits are cleared; borderFlags, quadBounds,
    * aoFace and the colorizer position keep whatever the previous block left in them.
    */
   private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
      this.blockAccess = blockAccess;
      this.blockState = blockState;
      this.blockPos = blockPos;
      this.blockId = -1;
      this.metadata = -1;
      this.breakingAnimation = -1;
      this.boundsFlags.clear();
   }
   
   /**
    * The returned object is overwritten by the next call on the same thread, so a caller must be
    * done with one block before requesting another.
    */
   public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
      RenderEnv instance = (RenderEnv) threadLocalInstance.get();
      if (isNull(instance)) {
         instance = new RenderEnv(blockAccess, blockState, blockPos);
         RenderEnv.threadLocalInstance.set(instance);
      }
      else {
         instance.reset(blockAccess, blockState, blockPos);
      }
      return instance;
   }
   
   private static boolean isNonZero(final int n) {
      return n != 0;
   }
   
   private static boolean isPositive(final int n) {
      return n > 0;
   }
   
   private static boolean isNull(final Object o) {
      return o == null;
   }
   
   /**
    * The four-entry array is created once and never cleared by reset, so values from an earlier
    * block remain until the caller overwrites them.
    */
   public boolean[] getBorderFlags() {
      if (isNull(this.borderFlags)) {
         this.borderFlags = new boolean[4];
      }
      return this.borderFlags;
   }
   
   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }
   
   /**
    * Reports only a value already cached by one of the overloads below; after a reset and before
    * either runs, it returns false.
    */
   public boolean isBreakingAnimation() {
      if (isEqual(this.breakingAnimation, 1)) {
         return true;
      }
      return false;
   }
   
   private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
      this.metadata = -1;
      this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
      // Two floats per facing: six facings give a 12-entry array.
      this.quadBounds = new float[EnumFacing.VALUES.length * 2];
      // The 3 is only a size hint; the BitSet grows if higher bits are set.
      this.boundsFlags = new BitSet(3);
      this.colorizerBlockPosM = null;
      this.borderFlags = null;
      this.blockAccess = blockAccess;
      this.blockState = blockState;
      this.blockPos = blockPos;
      // Read once at construction; resets do not refresh it.
      this.gameSettings = Config.getGameSettings();
   }
   
   public int getMetadata() {
      // BlockStateBase supplies its own metadata; other states ask their block. The result stays
      // cached until reset.
      if (isNegative(this.metadata)) {
         if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
            final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
            this.metadata = blockStateBase.getMetadata();
         }
         else {
            this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
         }
      }
      return this.metadata;
   }
   
   private static boolean isNegative(final int n) {
      return n < 0;
   }
   
   public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
      return this.aoFace;
   }
   
   public int getBlockId() {
      if (isNegative(this.blockId)) {
         if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
            final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
            this.blockId = blockStateBase.getBlockId();
         }
         else {
            this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
         }
      }
      return this.blockId;
   }
   
   public IBlockState getBlockState() {
      return this.blockState;
   }
   
   /**
    * The answer is fixed by the first quad seen after a reset; later quads get the cached value
    * even if their type differs.
    */
   public boolean isBreakingAnimation(final BakedQuad bakedQuad) {
      if (isNegative(this.breakingAnimation)) {
         if (isNonZero((bakedQuad instanceof BreakingFour) ? 1 : 0)) {
            this.breakingAnimation = 1;
         }
         else {
            this.breakingAnimation = 0;
         }
      }
      return isEqual(this.breakingAnimation, 1);
   }
   
   public boolean isBreakingAnimation(final List list) {
      // An empty list leaves the flag undecided, so this returns false and a later call can still
      // decide it.
      if (isNegative(this.breakingAnimation) && isPositive(list.size())) {
         if (isNonZero((list.get(0) instanceof BreakingFour) ? 1 : 0)) {
            this.breakingAnimation = 1;
         }
         else {
            this.breakingAnimation = 0;
         }
      }
      return isEqual(this.breakingAnimation, 1);
   }
   
   public float[] getQuadBounds() {
      return this.quadBounds;
   }
   
   /**
    * Created at 0, 0, 0 on first request and then reused for every later block on this thread.
    */
   public BlockPosM getColorizerBlockPosM() {
      if (isNull(this.colorizerBlockPosM)) {
         this.colorizerBlockPosM = new BlockPosM(0, 0, 0);
      }
      return this.colorizerBlockPosM;
   }
}
