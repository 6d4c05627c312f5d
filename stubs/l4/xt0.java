// Stand-in for an obfuscated ad SDK internal (not served): a callback paired with its source value.
package l4;

public class xt0 {
    public xt0(a_2 callback, Object value) {
    }
}
