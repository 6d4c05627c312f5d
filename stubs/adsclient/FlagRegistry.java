// Stand-in for the Google Mobile Ads flag registry (not served as a jar): every flag is off.
package adsclient;

import java.util.HashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {
        public final HashMap<String, Boolean> map = new HashMap<>();

        public boolean getValue(String key) {
            return Boolean.TRUE.equals(map.get(key));
        }
    }
}
