// Stand-in for an obfuscated ad SDK internal (not served): a page-loaded callback.
package l4;

public interface uw0 {
    void c(boolean loaded);
}
