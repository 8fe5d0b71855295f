package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;

public class NumberSetting {

    private final String name;
    private double value;
    private final double min;
    private final double max;
    private final double increment;

    public NumberSetting(String name, Hack parent, double value, double min, double max, double increment) {
        this.name = name;
        this.value = value;
        this.min = min;
        this.max = max;
        this.increment = increment;
    }

    public double getValue() {
        return value;
    }
}
