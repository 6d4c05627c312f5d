package app.callback;

import util.GzipUtils;
import app.vpn.AppSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the database download started in BaseDbActivity.init.
 */
public final class DbDownloadCallback implements Callback {

    public final BaseDbActivity activity;

    public DbDownloadCallback(BaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Fall back to the cached database if one was downloaded before
        if (AppSettings.instance.getLastRouteActionTime() > 0L) {
            this.activity.openDatabase();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Only a 200 body is decoded and written over the cached file; any other status reopens
        // the existing cache.
        if (response.code() == 200) {
            final File file = new File(BaseDbActivity.dbPath);
            try {
                // The body is decoded before the file is opened, so a body that fails to decode
                // leaves the cached file, which init opened, as it was. Errors are only logged.
                final byte[] db = GzipUtils.decompress(response.body().bytes());
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(db);
                }
                this.activity.openDatabase();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } else {
            response.close();
            this.activity.openDatabase();
        }
    }
}
