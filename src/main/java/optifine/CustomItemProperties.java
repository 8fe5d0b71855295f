package optifine;

public class CustomItemProperties {
    public String name = null;
    public String basePath = null;
    public int weight = 0;
}
