package optifine;

/**
 * A custom item texture's properties, as far as their order (CustomItemsComparator) reads them.
 */
public class CustomItemProperties {
    public String name = null;
    public String basePath = null;
    public int weight = 0;
}
