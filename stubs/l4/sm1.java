// Stand-in for an obfuscated ad SDK internal (not served): an ad entry.
package l4;

public class sm1 {
    public Object d;
}
