/*
 * Builds an options screen for animation and particle settings. A static initializer fills the
 * integer constant table, the language-key array and an ordered table of GameSettings options
 * before any instance exists. initGui lays that table out as a two-column grid of toggle buttons
 * and sliders, then adds all-on, all-off and done buttons. actionPerformed writes clicks into the
 * shared GameSettings, saves and returns on done, and re-runs the layout after every enabled
 * click; drawScreen paints the background, title and buttons.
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
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen {
	/**
	 * Screen shown again when the done button is pressed.
	 */
	private GuiScreen prevScreen;
	protected String title;
	private GameSettings settings;
	/**
	 * Array position is grid position: entry i goes to column i mod 2 and row i / 2 in initGui.
	 */
	private static GameSettings.Options[] enumOptions;
	private static int[] intConstants;
	private static String[] langKeys;

	public GuiAnimationSettingsOF(GuiScreen prevScreen, GameSettings settings) {
		this.prevScreen = prevScreen;
		this.settings = settings;
	}

	static {
		// Order matters: the constant table must be filled first, because initLangKeys and the
		// option table both take sizes and indices from it.
		initIntConstants();
		initLangKeys();
		// One slot for each option assigned below; a slot left unset would stay null and fail at
		// option.getEnumFloat() in initGui.
		enumOptions = new GameSettings.Options[intConstants[0]];
		enumOptions[intConstants[1]] = GameSettings.Options.ANIMATED_WATER;
		enumOptions[intConstants[2]] = GameSettings.Options.ANIMATED_LAVA;
		enumOptions[intConstants[3]] = GameSettings.Options.ANIMATED_FIRE;
		enumOptions[intConstants[4]] = GameSettings.Options.ANIMATED_PORTAL;
		enumOptions[intConstants[5]] = GameSettings.Options.ANIMATED_REDSTONE;
		enumOptions[intConstants[6]] = GameSettings.Options.ANIMATED_EXPLOSION;
		enumOptions[intConstants[7]] = GameSettings.Options.ANIMATED_FLAME;
		enumOptions[intConstants[8]] = GameSettings.Options.ANIMATED_SMOKE;
		enumOptions[intConstants[9]] = GameSettings.Options.VOID_PARTICLES;
		enumOptions[intConstants[10]] = GameSettings.Options.WATER_PARTICLES;
		enumOptions[intConstants[11]] = GameSettings.Options.RAIN_SPLASH;
		enumOptions[intConstants[12]] = GameSettings.Options.PORTAL_PARTICLES;
		enumOptions[intConstants[13]] = GameSettings.Options.POTION_PARTICLES;
		enumOptions[intConstants[14]] = GameSettings.Options.DRIPPING_WATER_LAVA;
		enumOptions[intConstants[15]] = GameSettings.Options.ANIMATED_TERRAIN;
		enumOptions[intConstants[16]] = GameSettings.Options.ANIMATED_TEXTURES;
		enumOptions[intConstants[17]] = GameSettings.Options.FIREWORK_PARTICLES;
		enumOptions[intConstants[18]] = GameSettings.Options.PARTICLES;
	}

	// Indices, sizes, button ids and layout offsets used throughout this screen
	private static void initIntConstants() {
		// Thirty slots, matching the highest index read anywhere in the class (29).
		intConstants = new int[30];
		intConstants[0] = 0x28 ^ 0x7D ^ (0x5B ^ 0x1C);
		intConstants[1] = (122 + 77 - -17 + 39 ^ 76 + 168 - 129 + 61) & (0x87 ^ 0xA9 ^ (0xA7 ^ 0xC6) ^ -" ".length());
		// String-literal lengths give indices 2, 3 and 4 the values 1, 2 and 3. Index 3 (two) is
		// both the column count and the divisor that finds the horizontal centre.
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0x17 ^ 0x21 ^ (0x56 ^ 0x64);
		intConstants[6] = 0xBF ^ 0xB0 ^ (0xA0 ^ 0xAA);
		intConstants[7] = 0x1F ^ 0x4F ^ (0xEE ^ 0xB8);
		intConstants[8] = 0x56 ^ 0x37 ^ (0xC0 ^ 0xA6);
		intConstants[9] = 0x68 ^ 0x24 ^ (0xF ^ 0x4B);
		intConstants[10] = 5 ^ 0xC;
		intConstants[11] = 0xAD ^ 0xA7;
		intConstants[12] = 0xAB ^ 0xA0;
		intConstants[13] = 0x5C ^ 0x50;
		intConstants[14] = 0x9B ^ 0xB9 ^ (0x41 ^ 0x6E);
		intConstants[15] = 32 + 21 - -50 + 44 ^ 138 + 120 - 165 + 64;
		intConstants[16] = 0xCB ^ 0xC4;
		intConstants[17] = 0x65 ^ 0x6B ^ (0xAF ^ 0xB1);
		intConstants[18] = 0x74 ^ 0x65;
		intConstants[19] = 0 + 70 - 25 + 110;
		intConstants[20] = (0xBE ^ 0xB7) + (0xCA ^ 0x85) - -(0xA7 ^ 0xB4) + (0xF2 ^ 0xC7);
		intConstants[21] = 0xB6 ^ 0xA3;
		intConstants[22] = (0xFD ^ 0xAA) + (89 + 121 - 15 + 10) - (219 + 128 - 170 + 64) + (70 + 51 - 76 + 114);
		intConstants[23] = 96 + 7 - 77 + 142;
		intConstants[24] = 0x4F ^ 0x9;
		intConstants[25] = 0x6C ^ 0x78;
		intConstants[26] = 171 + 182 - 267 + 125;
		intConstants[27] = 0xA8 ^ 0x95 ^ (0x3D ^ 0x50);
		intConstants[28] = 54 + 41 - -9 + 96;
		// -1 masked with 0xFFFFFF leaves all 24 colour bits set; it is the colour argument for the
		// title in drawScreen.
		intConstants[29] = -" ".length() & (~0 & 0xFFFFFF);
	}

	public void initGui() {
		this.title = I18n.format(langKeys[intConstants[1]]);
		// initGui runs again after every click through setWorldAndResolution, so the list is
		// emptied first to avoid stacking duplicate buttons.
		this.buttonList.clear();
		int i = intConstants[1];
		while (!isGreaterOrEqual(i, enumOptions.length)) {
			GameSettings.Options option = enumOptions[i];
			// The column is i % 2 and the row is i / 2, so entry 5 lands in column 1, row 2; x is
			// offset from the centre by the column spacing, and y steps down one row height per
			// row.
			int x = this.width / intConstants[3] - intConstants[19] + i % intConstants[3] * intConstants[20];
			int y = this.height / intConstants[7] + intConstants[21] * (i / intConstants[3]) - intConstants[13];
			// Boolean options get a toggle labelled with the current value from getKeyBinding;
			// float options get a slider. Both use the enum ordinal as their button id.
			if (isZero(option.getEnumFloat() ? 1 : 0)) {
				this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option,
						this.settings.getKeyBinding(option)));
			} else {
				this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
			}
			i += " ".length();
		}
		// The all-on and all-off buttons share one row below the grid; the second is shifted right
		// by intConstants[27].
		this.buttonList.add(new GuiButton(intConstants[22], this.width / intConstants[3] - intConstants[19],
				this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25],
				Lang.get(langKeys[intConstants[2]])));
		this.buttonList.add(new GuiButton(intConstants[26],
				this.width / intConstants[3] - intConstants[19] + intConstants[27],
				this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25],
				Lang.get(langKeys[intConstants[3]])));
		// The done button's id is the threshold actionPerformed uses: any GuiOptionButton with a
		// lower id is treated as an option toggle.
		this.buttonList.add(
				new GuiOptionButton(intConstants[28], this.width / intConstants[3] + intConstants[6],
						this.height / intConstants[7] + intConstants[23] + intConstants[12], I18n.format(langKeys[intConstants[4]])));
	}

	protected void actionPerformed(GuiButton button) {
		if (isNonZero(button.enabled ? 1 : 0)) {
			// Toggles step their option by one. The new label is looked up from button.id, which
			// works only because initGui set each id to the option's ordinal.
			if ((isLessThan(button.id, intConstants[28])) && (isNonZero(button instanceof GuiOptionButton ? 1 : 0))) {
				this.settings.setOptionValue(((GuiOptionButton) button).returnEnumOptions(), intConstants[2]);
				button.displayString = this.settings.getKeyBinding(GameSettings.Options
						.getEnumOptions(button.id));
			}
			if (isEqual(button.id, intConstants[28])) {
				// Options are saved before the previous screen is shown, so the changes persist.
				this.mc.gameSettings.saveOptions();
				this.mc.displayGuiScreen(this.prevScreen);
			}
			if (isEqual(button.id, intConstants[22])) {
				// intConstants[2] is one, so this passes true. The all-off branch below differs
				// only in the flag it passes.
				this.mc.gameSettings.setAllAnimations(intConstants[2] != 0);
			}
			if (isEqual(button.id, intConstants[26])) {
				this.mc.gameSettings.setAllAnimations(intConstants[1] != 0);
			}
			// Rebuilding the screen here re-runs initGui, so every label and slider shows the new
			// values, including the many options setAllAnimations changes at once.
			ScaledResolution scaledResolution = new ScaledResolution(this.mc);
			setWorldAndResolution(this.mc, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight());
		}
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawDefaultBackground();
		drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[29]);
		// The superclass draws the buttons last, so they appear over the background and title.
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static void initLangKeys() {
		// Slots 1 to 4 are filled below: the title key, the all-on label, the all-off label and
		// the done label, in the order initGui reads them.
		langKeys = new String[intConstants[5]];
		langKeys[intConstants[1]] = decryptXor("", "");
		langKeys[intConstants[2]] = decryptXor("", "");
		langKeys[intConstants[3]] = decryptDes("", "");
		langKeys[intConstants[4]] = decryptBlockCipher("", "");
	}

	// Base64-decodes the data and XORs it with the repeating key characters
	private static String decryptXor(String data, String key) {
		// The data is Base64-decoded to text before XOR. The key repeats: data character k is
		// combined with key character k mod key length.
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = intConstants[1];
		char[] dataChars = data.toCharArray();
		int length = dataChars.length;
		for (int k = intConstants[1]; isLessThan(k, length); k++) {
			char c = dataChars[k];
			result.append((char) (c ^ keyChars[(i % keyChars.length)]));
			i++;
		}
		return String.valueOf(result);
	}

	// Key is the first bytes of the digest of the given key string
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// On any failure the stack trace is printed and null is returned, so that slot of
			// langKeys holds null when initGui formats it.
			e.printStackTrace();
		}
		return null;
	}

	// Key is the full digest of the given key string
	private static String decryptBlockCipher(String data, String key) {
		try {
			// The whole digest becomes the key, so the key length depends on the digest algorithm.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
