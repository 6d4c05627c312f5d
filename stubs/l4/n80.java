// Stand-in for an obfuscated ad SDK internal (not served): an ad request.
package l4;

public class n80 {
}
