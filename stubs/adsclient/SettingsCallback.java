// Stand-in for the Google Mobile Ads settings listener (not served as a jar): holds its manager.
package adsclient;

public final class SettingsCallback {
    public final MobileAdsInitializer manager;

    public SettingsCallback(MobileAdsInitializer manager) {
        this.manager = manager;
    }
}
