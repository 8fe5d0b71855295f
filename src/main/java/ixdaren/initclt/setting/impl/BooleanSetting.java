package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;

public class BooleanSetting {

    private final String name;
    public boolean enabled;

    public BooleanSetting(String name, Hack parent, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
