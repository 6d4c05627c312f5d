// Stand-in for an obfuscated ad SDK internal (not served): a loadable item.
package l4;

public class dq1 {
    public boolean loaded;

    public void m(boolean loaded) {
        this.loaded = loaded;
    }
}
