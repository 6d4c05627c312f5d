// Stand-in for an obfuscated ad SDK internal (not served): the load callback that xt0 wraps.
package l4;

public interface a_2 {
}
