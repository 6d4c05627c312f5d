// Stand-in for an obfuscated ad SDK internal (not served): an ad spec.
package l4;

public class cn1 {
}
