/*
 * Reads and writes app preferences (login values, last VPN node, routing choices, protocol and
 * per-app list) in a private SharedPreferences file named after the package. One editor is kept,
 * and every setter writes through apply. Getters read from the same in-memory preferences, so they
 * see new values at once while the disk write finishes later. The static instance is read by
 * BaseActivity during onCreate.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class AppSettings {
    public static AppSettings instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final String getToken() {
        return prefs.getString("TOKEN", null);
    }

    public final String getAccount() {
        return prefs.getString("ACCOUNT", null);
    }

    public final String getLastNode() {
        return prefs.getString("VPN_LAST_NODE", "");
    }

    /**
     * Defaults to true when nothing is stored; global routing instead defaults to false.
     */
    public final boolean isSmartRoute() {
        return prefs.getBoolean("VPN_SMART_ROUTE", true);
    }

    /**
     * The chosen carrier route or province; empty until one is stored.
     */
    public final String getRouteName() {
        return prefs.getString("VPN_ROUTE_NAME", "");
    }

    public final boolean isGlobalRoute() {
        return prefs.getBoolean("VPN_GLOBAL_ROUTE", false);
    }

    /**
     * Returns 0 when no action time has been stored.
     */
    public final long getLastRouteActionTime() {
        return prefs.getLong("LAST_ROUTE_ACTION_TIME", 0);
    }

    public final void setStorePermission(boolean granted) {
        editor.putBoolean("STORE_PERMISSION", granted);
        editor.apply();
    }

    public final void setLastNode(String id) {
        editor.putString("VPN_LAST_NODE", id);
        editor.apply();
    }

    public final void setRouteName(String name) {
        editor.putString("VPN_ROUTE_NAME", name);
        editor.apply();
    }

    public final void setGlobalRoute(boolean global) {
        editor.putBoolean("VPN_GLOBAL_ROUTE", global);
        editor.apply();
    }

    public final void setSmartRoute(boolean is) {
        editor.putBoolean("VPN_SMART_ROUTE", is);
        editor.apply();
    }

    public final void setRouteTags(String tags) {
        editor.putString("ROUTE_TAGS", tags);
        editor.apply();
    }

    public final void setProtocol(String protocol) {
        editor.putString("VPN_SELECT_PROTOCOL", protocol);
        editor.apply();
    }

    public final HashSet<String> getVpnOverApps() {
        // The stored set is copied because the set returned by SharedPreferences must not be
        // modified. A missing key yields an empty set, never null.
        HashSet<String> result = new HashSet<>();
        Set<String> ss = prefs.getStringSet("VPN_OVER_APPS", null);
        if (ss == null) {
            return result;
        }
        for (String s : ss) {
            result.add(s);
        }
        return result;
    }
}
