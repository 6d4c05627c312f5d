// Stand-in for an obfuscated ad SDK internal (not served): a message channel; it sends nothing.
package l4;

import java.util.Map;

public class fw0 {
    public Sender b;

    public static class Sender {
        public void b(Map message) {
        }
    }
}
