/*
 * A GuiButton that also carries the ShaderOption it controls, so a click handler can get it back
 * through getShaderOption. Id, bounds and text pass straight to GuiButton.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton {
   private ShaderOption shaderOption = null;
   
   public GuiButtonShaderOption(final int buttonId, final int x, final int y, final int width, final int height, final ShaderOption shaderOption, final String text) {
      super(buttonId, x, y, width, height, text);
      this.shaderOption = shaderOption;
   }
   
   public ShaderOption getShaderOption() {
      return this.shaderOption;
   }
}
