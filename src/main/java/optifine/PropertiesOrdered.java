package optifine;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PropertiesOrdered extends java.util.Properties {
    private final Set<Object> keysOrdered = new LinkedHashSet<>();

    @Override
    public synchronized Object put(Object key, Object value) {
        this.keysOrdered.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<Object> keySet() {
        Set<Object> keys = new LinkedHashSet<>(this.keysOrdered);
        keys.retainAll(super.keySet());
        return Collections.unmodifiableSet(keys);
    }
}
