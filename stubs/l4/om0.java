// Stand-in for an obfuscated ad SDK internal (not served): a response gate; it holds nothing back.
package l4;

public class om0 {
    public static void a(om0 gate) {
    }
}
