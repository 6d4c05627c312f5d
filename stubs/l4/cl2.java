// Stand-in for an obfuscated ad SDK internal (not served): an ad loader; it fills no ad.
package l4;

public class cl2 {
    public void h(n80 request, xt0 listener) {
    }
}
