package wellevia.client;

public class ShaderOptionSwitch extends ShaderOption {
    public ShaderOptionSwitch(String name, String description, String value, String path) {
        super(name, description, value, new String[] {"true", "false"}, value, path);
    }
}
