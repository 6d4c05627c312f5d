// Stand-in for an obfuscated ad SDK internal (not served): a listener of dq1 items.
package l4;

public interface kq1 {
    void a(dq1 item);
}
