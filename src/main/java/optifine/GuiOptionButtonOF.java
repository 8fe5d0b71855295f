/*
 * Extends the standard option button so it keeps the GameSettings option it was built for and
 * returns it through IOptionControl.getOption.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl {
   private GameSettings.Options option = null;

   public GuiOptionButtonOF(int id, int xPos, int yPos, GameSettings.Options option, String displayString) {
      super(id, xPos, yPos, option, displayString);
      this.option = option;
   }

   @Override
public GameSettings.Options getOption() {
      return this.option;
   }
}
