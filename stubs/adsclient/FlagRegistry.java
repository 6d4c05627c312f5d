// Stand-in for the Google Mobile Ads flag registry (not served as a jar): every flag is off.
package adsclient;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {
        public boolean getValue(String key) {
            return false;
        }
    }
}
