/*
 * Extends the standard option slider to keep the GameSettings option it was created with and
 * return it through IOptionControl.getOption.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSliderOF extends GuiOptionSlider implements IOptionControl {
   private GameSettings.Options option = null;

   public GuiOptionSliderOF(int id, int xPos, int yPos, GameSettings.Options option) {
      super(id, xPos, yPos, option);
      this.option = option;
   }

   @Override
public GameSettings.Options getOption() {
      return this.option;
   }
}
