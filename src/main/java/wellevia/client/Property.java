package wellevia.client;

import optifine.Config;

public class Property {
    private String[] propertyValues;
    private String[] userValues;
    private int defaultValue;
    private int value;

    public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
        this.propertyValues = propertyValues;
        this.userValues = userValues;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public int getValue() {
        return this.value;
    }

    /** Selects the value stored under propVal; an unknown one gives the default, and false. */
    public boolean setPropertyValue(String propVal) {
        for (int i = 0; i < this.propertyValues.length; ++i) {
            if (Config.equals(this.propertyValues[i], propVal)) {
                this.value = i;
                return true;
            }
        }
        this.value = this.defaultValue;
        return false;
    }

    public String getUserValue() {
        return this.userValues[this.value];
    }
}
