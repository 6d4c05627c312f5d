// Stand-in for an obfuscated ad SDK internal (not served): an ad response.
package l4;

public class em0 {
}
