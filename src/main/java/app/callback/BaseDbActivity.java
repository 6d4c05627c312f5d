/*
 * Opens a local route database when the activity starts. If the last recorded action is at least
 * 30 seconds old, or none is recorded, it also downloads a gzip copy for the current locale
 * through DbDownloadCallback, which writes the copy to dbPath and reopens it. Subclasses get
 * onDatabaseReady after each successful open, so it can run twice in one launch: once on the
 * cached file and once after the download.
 */
package app.callback;

import android.os.Bundle;

import app.api.ApiRequestFactory;
import api.HostFetcher;
import app.srvs.ServiceDbHelper;
import app.vpn.AppSettings;
import app.vpn.BaseActivity;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseDbActivity extends BaseActivity {

    public ServiceDbHelper database;
    public static String dbPath;

    @Override
    public void init(Bundle bundle) {
        // Static and shared with DbDownloadCallback, which overwrites this file with the
        // downloaded copy.
        dbPath = this.getCacheDir().getAbsolutePath() + "/temp_db";
        String country = getResources().getConfiguration().locale.getDisplayCountry();
        String dbFileName;

        // Both sides are display names in the current locale, so a device region shown as China
        // picks srvs-red and any other region picks srvs-en.
        if (country.equals(Locale.CHINA.getDisplayCountry())) {
            dbFileName = "srvs-red.db.gz";
        } else {
            dbFileName = "srvs-en.db.gz";
        }

        this.openDatabase();

        // Download the database again unless it was refreshed within the last 30 seconds
        if (System.currentTimeMillis() - AppSettings.instance.getLastRouteActionTime() >= 30000 || AppSettings.instance.getLastRouteActionTime() == 0L) {
            // Example: a destroy 45000 ms ago passes the 30000 ms check, one 20000 ms ago does
            // not.
            // DB_NEED_UPDATE records whether this launch started a download.
            settings.editor.putBoolean("DB_NEED_UPDATE", true);
            settings.editor.apply();
            OkHttpClient client = ApiRequestFactory.instance.client;
            Request.Builder builder = new Request.Builder();
            builder.url("https://" + HostFetcher.instance.host + "/" + dbFileName);
            builder.get();
            Call call = client.newCall(builder.build());
            DbDownloadCallback callback = new DbDownloadCallback(this);
            call.enqueue(callback);
        } else {
            settings.editor.putBoolean("DB_NEED_UPDATE", false);
            settings.editor.apply();
        }
    }

    /**
     * Synchronized because init calls it on the main thread while DbDownloadCallback calls it from
     * the OkHttp callback thread; failures, including ones thrown by onDatabaseReady, are only
     * printed.
     */
    public final synchronized void openDatabase() {
        this.database = ServiceDbHelper.getInstance(this.self, dbPath);

        try {
            this.database.openDatabase();
            this.onDatabaseReady();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed before LAST_ROUTE_ACTION_TIME is stored; apply writes it
        // asynchronously.
        this.database.close();
        settings.editor.putLong("LAST_ROUTE_ACTION_TIME", System.currentTimeMillis());
        settings.editor.apply();
        super.onDestroy();
    }

    public abstract void onDatabaseReady();
}
