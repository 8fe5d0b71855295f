/*
 * Groups three int ids, base, norm and spec, in public mutable fields set by the constructor.
 */
package wellevia.client;

public class MultiTexID
{
    public int base;
    public int norm;
    public int spec;
    
    public MultiTexID(final int base, final int norm, final int spec) {
        this.base = base;
        this.norm = norm;
        this.spec = spec;
    }
}
