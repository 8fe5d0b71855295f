package wellevia.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShaderProfile {
    private Map<String, String> mapOptionValues = new LinkedHashMap<>();

    public void addOptionValue(String option, String value) {
        this.mapOptionValues.put(option, value);
    }

    public String[] getOptions() {
        return this.mapOptionValues.keySet().toArray(new String[0]);
    }

    public String getValue(String key) {
        return this.mapOptionValues.get(key);
    }
}
