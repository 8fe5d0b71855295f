// Stand-in for the game's sound handler (host program, see README): headless, there is no sound
// device, so nothing is heard.
package net.minecraft.client.audio;

public class SoundHandler
{
    /** Plays the named sound; the stand-in has no device and plays nothing. */
    public void playSound(String soundName)
    {
    }
}
