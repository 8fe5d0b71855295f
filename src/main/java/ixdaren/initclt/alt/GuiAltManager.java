package ixdaren.initclt.alt;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public class GuiAltManager extends GuiScreen
{
    private GuiTextField username;
    private GuiTextField password;
    private AltLoginThread thread;
    
    @Override
    public void initGui() {
        username = new GuiTextField(1, fontRendererObj, width / 2 - 100, height / 4 + 20, 200, 20);
        password = new GuiTextField(2, fontRendererObj, width / 2 - 100, height / 4 + 60, 200, 20);
        username.setFocused(true);
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 92, 200, 20, "Login"));
    }
    
    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            thread = new AltLoginThread(username.getText(), password.getText());
            thread.start();
        }
    }
    
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_TAB) {
            username.setFocused(!username.isFocused());
            password.setFocused(!password.isFocused());
        } else if (keyCode == Keyboard.KEY_RETURN) {
            actionPerformed(buttonList.get(0));
        } else {
            username.textboxKeyTyped(typedChar, keyCode);
            password.textboxKeyTyped(typedChar, keyCode);
            super.keyTyped(typedChar, keyCode);
        }
    }
    
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        username.mouseClicked(mouseX, mouseY, mouseButton);
        password.mouseClicked(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Username", width / 2, height / 4 + 10, -1);
        username.drawTextBox();
        drawCenteredString(fontRendererObj, "Password", width / 2, height / 4 + 50, -1);
        password.drawTextBox();
        drawCenteredString(fontRendererObj, thread == null ? "Idle" : thread.getStatus(), width / 2, height / 4 - 10, -1);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
