package optifine;

import net.minecraft.client.settings.GameSettings;

/**
 * A control of the video settings screens that belongs to one option (its button or its slider);
 * the tooltips look up their lines by that option.
 */
public interface IOptionControl
{
    GameSettings.Options getOption();
}
