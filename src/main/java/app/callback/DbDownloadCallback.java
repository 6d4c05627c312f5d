package app.callback;

import app.util.DataCodec;
import app.vpn.AppSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Handles the database download started in BaseDbActivity.init.
 */
public final class DbDownloadCallback implements h8.e_2 {

    public final BaseDbActivity activity;

    public DbDownloadCallback(BaseDbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(h8.d_2 call, IOException iOException) {
        // Fall back to the cached database if one was downloaded before
        if (AppSettings.instance.getLastRouteActionTime() > 0L) {
            this.activity.openDatabase();
        }
    }

    @Override
    public final void onResponse(h8.d_2 call, h8.b0_2 response) throws IOException {
        // Only a 200 body is decoded and written over the cached file; any other status reopens
        // the existing cache.
        if (response.n == 200) {
            final File file = new File(BaseDbActivity.dbPath);
            try {
                final OutputStream fileOutputStream = new FileOutputStream(file);
                // If decoding or writing throws, the error is only logged and the database is not
                // reopened.
                fileOutputStream.write(DataCodec.decode(response.r.bytes()));
                fileOutputStream.close();
                this.activity.openDatabase();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } else {
            this.activity.openDatabase();
        }
    }
}
