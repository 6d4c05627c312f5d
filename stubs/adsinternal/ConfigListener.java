// Stand-in for the Google Mobile Ads configuration-complete listener (not served as a jar).
package adsinternal;

public final class ConfigListener {
}
