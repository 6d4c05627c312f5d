// Stand-in for an obfuscated class of the ad SDK build (not served): it only selects a
// CallbackAdapter constructor.
package android.support.v4.media;

public class a_2 {
}
