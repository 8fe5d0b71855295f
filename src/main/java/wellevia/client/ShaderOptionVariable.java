package wellevia.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShaderOptionVariable extends ShaderOption {
    public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, value, path);
    }

    /**
     * The values of a list segment such as the one StrUtils.getSegment cuts out (its first and last
     * character enclose values separated by spaces); the current value comes first when the list lacks it.
     */
    public static String[] parseValues(String value, String valuesStr) {
        if (valuesStr == null || valuesStr.trim().length() < 2) {
            return new String[] {value};
        }
        String inner = valuesStr.trim();
        inner = inner.substring(1, inner.length() - 1).trim();
        List<String> values = new ArrayList<>();
        if (!inner.isEmpty()) {
            values.addAll(Arrays.asList(inner.split("\\s+")));
        }
        if (!values.contains(value)) {
            values.add(0, value);
        }
        return values.toArray(new String[0]);
    }
}
