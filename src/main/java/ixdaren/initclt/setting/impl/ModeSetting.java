package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;

public class ModeSetting {

    private final String name;
    private String mode;
    private final String[] modes;

    public ModeSetting(String name, Hack parent, String defaultMode, String[] modes) {
        this.name = name;
        this.mode = defaultMode;
        this.modes = modes;
    }

    public String getMode() {
        return mode;
    }

    public boolean is(String name) {
        return name.equalsIgnoreCase(mode);
    }
}
