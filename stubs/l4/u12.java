// Stand-in for an obfuscated ad SDK internal (not served): a response callback.
package l4;

public interface u12 {
    void e(Object response);

    void h(Throwable error);
}
