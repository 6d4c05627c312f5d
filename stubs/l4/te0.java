// Stand-in for an obfuscated ad SDK internal (not served): an action run on a target with a callback.
package l4;

public interface te0 {
    void b(Object target, a_2 callback);
}
