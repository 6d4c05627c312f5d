// Stand-in for an obfuscated ad SDK internal (not served): a loadable item.
package l4;

public class dq1 {
    public void m(boolean loaded) {
    }
}
