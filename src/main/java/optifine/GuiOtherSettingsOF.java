/*
 * Shows a settings screen with a two-column grid of controls for nine game options, plus a reset
 * button and a done button. The static initializer fills constants first, then messages and the
 * option list, which are both indexed through constants, so every later lookup depends on that
 * order. initGui builds the controls from enumOptions, and actionPerformed either cycles an option
 * or saves and leaves. The reset path opens a yes/no dialog whose answer comes back through
 * confirmClicked. Option changes go to the GameSettings passed to the constructor, while saving
 * and resetting go through mc.gameSettings.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/**
 * GUI entries for OF options in the options GUI
 */
public class GuiOtherSettingsOF extends GuiScreen implements GuiYesNoCallback {

	/**
	 * Options shown in the grid, in display order, filled once by the static initializer with nine
	 * entries.
	 */
	private static GameSettings.Options[] enumOptions;
	/**
	 * Shared integers used as array indices, array sizes, button ids and layout offsets;
	 * initConstants must run before anything reads them.
	 */
	private static int[] constants;
	/**
	 * Localization keys or text for the title, the two bottom buttons and the reset dialog, in
	 * slots 0 to 4.
	 */
	private static String[] messages;
	/**
	 * Screen shown again when the done button is pressed.
	 */
	private GuiScreen prevScreen;
	protected String title;
	private GameSettings settings;
	private TooltipManager tooltipManager;

	public GuiOtherSettingsOF(GuiScreen prevScreen, GameSettings settings) {
		tooltipManager = new TooltipManager(this);
		this.prevScreen = prevScreen;
		this.settings = settings;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static void initConstants() {
		// Entries 1 to 9 hold 0 to 8 and serve as indices into enumOptions and messages, while
		// entry 0 is the option count, 9.
		constants = new int[22];
		constants[0] = 0x24 ^ 0x2d;
		constants[1] = (0x58 ^ 0x13) & ~(0xf9 ^ 0xb2);
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 7 ^ 3;
		constants[6] = 0x46 ^ 0x5d ^ (0x41 ^ 0x5f);
		constants[7] = 0x7b ^ 0x7d;
		constants[8] = 0xb2 ^ 0xb5;
		constants[9] = 0x7c ^ 0x74;
		constants[10] = (0xa7 ^ 0xa1) + (106 + 17 - -15 + 10)
				- (0x42 ^ 0x30) + (0x4e ^ 0x3d);
		constants[11] = 17 + 40 - 15 + 111 + (0x1f ^ 0x77)
				- (81 + 216 - 143 + 86) + (96 + 108 - 155 + 94);
		constants[12] = 50 + 38 - -65 + 11 ^ 23 + 107 - -20 + 27;
		constants[13] = 0xca ^ 0xc6;
		constants[14] = 134 + 111 - 76 + 22 + (9 ^ 0x57)
				- (0x6c ^ 0x37) + (0x1b ^ 0xb);
		constants[15] = 88 + 12 - -44 + 20 ^ 28 + 114 - 41 + 91;
		constants[16] = (0xbe ^ 0x99) + (107 + 81 - 183 + 135)
				- (25 + 100 - -39 + 2) + (21 + 48 - -29 + 57);
		constants[17] = 163 + 78 - 238 + 161 ^ 120 + 98 - 80 + 37;
		constants[18] = 0x74 ^ 0x58;
		constants[19] = 28 + 111 - -21 + 40;
		constants[20] = ~0x8a0 & 0x2faf;
		// -1 masked to 24 bits gives 0xFFFFFF, passed as the title's colour.
		constants[21] = -" ".length() & (~0 & 0xffffff);
	}

	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
		drawDefaultBackground();
		// The title is centred at half the screen width.
		drawCenteredString(fontRendererObj, title, width / constants[3],
				15.0, constants[21]);
		super.drawScreen(mouseX, mouseY, partialTicks);
		// Tooltips are drawn after the buttons so they appear on top of them.
		tooltipManager.drawTooltips(mouseX, mouseY, buttonList);
	}

	private static void initMessages() {
		// Sized by constants[6], which is 5, to match the five slots filled below.
		messages = new String[constants[6]];
		messages[constants[1]] = decryptWithDefaultCipher("",
				"");
		messages[constants[2]] = decodeBase64Xor(
				"", "");
		messages[constants[3]] = decryptWithDefaultCipher("",
				"");
		messages[constants[4]] = decodeBase64Xor(
				"", "");
		messages[constants[5]] = decryptDes(
				"", "");
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	// Base64-decodes the text, then XORs each character with the key, repeating the key.
	private static String decodeBase64Xor(String encoded,
			String key) {
		encoded = new String(
				Base64.getDecoder().decode(
						encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		final char[] chars;
		final int length = (chars = encoded.toCharArray()).length;
		int i = constants[1];
		while (isLessThan(i, length)) {
			// keyIndex wraps with modulo, so a key shorter than the text repeats from its start.
			sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			++i;
			"".length();
			if ("   ".length() < "   ".length()) {
				return null;
			}
		}
		return sb.toString();
	}

	// Decrypts Base64 text with DES, keyed by the first bytes of the key's digest.
	private static String decryptDes(String encoded,
			String key) {
		try {
			// The digest is cut to constants[9], which is 8 bytes, the length a DES key takes.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(
							key.getBytes(StandardCharsets.UTF_8)),
							constants[9]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(constants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// Any failure is printed and yields null, so callers receive null text rather than an
			// exception.
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public void confirmClicked(final boolean result, final int id) {
		// Only a yes answer resets the settings; either way this screen is displayed again.
		if (isNonZero(result ? 1 : 0)) {
			mc.gameSettings.resetSettings();
		}
		mc.displayGuiScreen(this);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	@Override
	protected void actionPerformed(final GuiButton guiButton) {
		// Disabled buttons are ignored.
		if (isNonZero(guiButton.enabled ? 1 : 0)) {
			// Ids below constants[19], which is 200, come from option ordinals assigned in
			// initGui, and each click advances that option by one step.
			if (isLessThan(guiButton.id, constants[19])
					&& isNonZero(guiButton instanceof GuiOptionButton ? 1 : 0)) {
				this.settings.setOptionValue(
						((GuiOptionButton) guiButton).returnEnumOptions(),
						constants[2]);
				// The label is recomputed by looking the option up from the button id, which works
				// because initGui sets each id to the option's ordinal.
				guiButton.displayString = this.settings.getKeyBinding(
						GameSettings.Options.getEnumOptions(guiButton.id));
			}
			// Done button: save the options, then return to the previous screen.
			if (isEqual(guiButton.id, constants[19])) {
				mc.gameSettings.saveOptions();
				mc.displayGuiScreen(this.prevScreen);
			}
			if (isEqual(guiButton.id, constants[14])) {
				// Settings are saved before the dialog opens, and the dialog reports back to
				// confirmClicked because this screen is its callback.
				mc.gameSettings.saveOptions();
				final GuiYesNo guiYesNo = new GuiYesNo(this,
						I18n.format(messages[constants[4]],
								new Object[constants[1]]),
						messages[constants[5]], constants[20]);
				mc.displayGuiScreen(guiYesNo);
			}
		}
	}

	@Override
	public void initGui() {
		// Formatted with no arguments, a zero-length array, since constants[1] is 0.
		this.title = I18n.format(messages[constants[1]],
				new Object[constants[1]]);
		// Cleared first so that repeated calls, such as after a resize, do not stack duplicate
		// buttons.
		this.buttonList.clear();
		int i = constants[1];
		"".length();
		if (null != null) {
			return;
		}
		while (!isGreaterOrEqual(i, GuiOtherSettingsOF.enumOptions.length)) {
			final GameSettings.Options options = GuiOtherSettingsOF.enumOptions[i];
			// Two columns: i % 2 picks the column, offset by constants[11], and i / 2 picks the
			// row, spaced constants[12] apart below height / 6. For example, i = 5 gives column 1,
			// row 2.
			final int x = this.width / constants[3] - constants[10]
					+ i % constants[3] * constants[11];
			final int y = this.height / constants[7] + constants[12]
					* (i / constants[3]) - constants[13];
			// Options without a float value get a cycling button whose id is the option's ordinal;
			// float options get a slider.
			if (isZero(options.getEnumFloat() ? 1 : 0)) {
				this.buttonList.add(new GuiOptionButtonOF(
						options.returnEnumOrdinal(), x, y, options,
						this.settings.getKeyBinding(options)));
				"".length();
				"".length();
				if (-"  ".length() > 0) {
					return;
				}
			} else {
				this.buttonList.add(new GuiOptionSliderOF(
						options.returnEnumOrdinal(), x, y, options));
				"".length();
			}
			++i;
		}
		// Reset button, sharing the done button's x and placed constants[18] pixels above it.
		this.buttonList.add(new GuiButton(constants[14],
				this.width / constants[3] - constants[15],
				this.height / constants[7] + constants[16] + constants[17]
						- constants[18],
				I18n.format(messages[constants[2]], new Object[constants[1]])));
		"".length();
		// Done button with id constants[19], which actionPerformed treats as save-and-return.
		this.buttonList.add(new GuiButton(constants[19],
				this.width / constants[3] - constants[15],
				this.height / constants[7] + constants[16] + constants[17],
				I18n.format(messages[constants[3]], new Object[constants[1]])));
		"".length();
	}

	// Decrypts Base64 text with a cipher keyed by the full digest of the key.
	private static String decryptWithDefaultCipher(
			final String encoded,
			final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(
							key
									.getBytes(StandardCharsets.UTF_8)),
					"");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isGreaterOrEqual(int left,
			int right) {
		return left >= right;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	static {
		// Constants must exist before messages and options are built, because both index through
		// them.
		initConstants();
		initMessages();
		final GameSettings.Options[] options = new GameSettings.Options[GuiOtherSettingsOF.constants[0]];
		options[GuiOtherSettingsOF.constants[1]] = GameSettings.Options.LAGOMETER;
		options[GuiOtherSettingsOF.constants[2]] = GameSettings.Options.PROFILER;
		options[GuiOtherSettingsOF.constants[3]] = GameSettings.Options.WEATHER;
		options[GuiOtherSettingsOF.constants[4]] = GameSettings.Options.TIME;
		options[GuiOtherSettingsOF.constants[5]] = GameSettings.Options.USE_FULLSCREEN;
		options[GuiOtherSettingsOF.constants[6]] = GameSettings.Options.FULLSCREEN_MODE;
		options[GuiOtherSettingsOF.constants[7]] = GameSettings.Options.SHOW_FPS;
		options[GuiOtherSettingsOF.constants[8]] = GameSettings.Options.AUTOSAVE_TICKS;
		options[GuiOtherSettingsOF.constants[9]] = GameSettings.Options.ANAGLYPH;
		enumOptions = options;
	}
}
