// Stand-in for an obfuscated ad SDK internal (not served): a reporter; it sends nothing.
package l4;

public class kn1 {
    public void a(Object report) {
    }
}
