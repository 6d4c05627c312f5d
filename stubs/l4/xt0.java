// Stand-in for an obfuscated ad SDK internal (not served): a callback paired with its source value.
package l4;

public class xt0 {
    public final a_2 callback;
    public final Object value;

    public xt0(a_2 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }
}
