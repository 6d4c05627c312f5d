/*
 * Startup screen that begins host lookup, records the outcome of a permission request and then
 * moves on to MainActivity. init hands a StartupPermissionCallback to a HostFetcher and queues
 * HostFetchTasks on its executor. onRequestPermissionsResult stores the permission result and the
 * device id as the account, then starts a timer that opens MainActivity once an ad is loaded or
 * after about five seconds. downloadDatabase fetches a gzipped file from the host held in
 * HostFetcher.instance and writes it, decompressed, to savePath.
 */
package org.gardetec.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import ads.AdState;
import ads.RewardAdManager;

import app.api.ApiRequestFactory;
import api.HostFetchTask;
import api.HostFetcher;

import app.vpn.BaseActivity;

import device.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.redguest.R;

import app.callback.StartupPermissionCallback;

import util.GzipUtils;

public class FirstActivity extends BaseActivity {

  /**
   * Destination for the decompressed database; it must be set before downloadDatabase gets a 200
   * reply, because new File(null) throws.
   */
  public static String savePath;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_first;
  }

  @Override
  public final void init(Bundle savedInstanceState) {
    HostFetcher fetcher = new HostFetcher();
    fetcher.callback = new StartupPermissionCallback(this);
    // One HostFetchTask per available processor, e.g. four on a four-core device, all sharing the
    // same fetcher.
    int count = Runtime.getRuntime().availableProcessors();
    for (int i = 0; i < count; ++i) {
      fetcher.executor.execute(new HostFetchTask(fetcher));
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request 90 counts as granted only when there are at least two results and the first two are
    // both granted; a different code or a single result stores false. In both cases the timer to
    // MainActivity starts.
    if (requestCode == 90 && grantResults.length > 1
        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==
        PackageManager.PERMISSION_GRANTED) {
      startMainAfterDelay();
      settings.setStorePermission(true);
    } else {
      startMainAfterDelay();
      settings.setStorePermission(false);
    }

    DeviceUtils.getDeviceId();
    // The device id becomes the stored ACCOUNT value; apply writes it asynchronously.
    settings.editor.putString("ACCOUNT", DeviceUtils.getDeviceId());
    settings.editor.apply();
  }

  public final void startMainAfterDelay() {
    // Emits ticks 0 to 5, one second apart. Tick 5, about five seconds in, opens MainActivity
    // whatever the ad state. Earlier ticks open it only once an ad is ready. Opening it finishes
    // this screen, and later ticks do nothing.
    Observable
        .interval(0L, 1L, TimeUnit.SECONDS)
        .take(6)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public final void accept(Long data) throws Exception {
            if (self.isFinishing()) {
              return;
            }
            if ((Long) data == 5) {
              Activity activity = self;
              Intent intent = new Intent(activity, MainActivity.class);
              // With a null ad extra, MainActivity's init does not open AdActivity.
              intent.putExtra("ad", (Parcelable) null);
              activity.startActivity(intent);
              self.finish();
            } else if (AdState.instance.isLoaded() || RewardAdManager.instance.isLoaded()) {
              Activity activity = self;
              Intent intent = new Intent(activity, MainActivity.class);
              intent.putExtra("ad", (Parcelable) null);
              activity.startActivity(intent);
              self.finish();
            }
          }
        });
  }

  public final void downloadDatabase() {
    String fileName;
    // The file is chosen by comparing display country names: a locale whose country displays the
    // same as Locale.CHINA's gets srvs-red.db.gz, and any other gets srvs-en.db.gz.
    if (getResources().getConfiguration().locale.getDisplayCountry().equals(Locale.CHINA
        .getDisplayCountry())) {
      fileName = "srvs-red.db.gz";
    } else {
      fileName = "srvs-en.db.gz";
    }

    OkHttpClient client = ApiRequestFactory.instance.client;
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(new StringBuilder("https://").append(HostFetcher.instance.host).append("/")
        .append(fileName).toString());
    requestBuilder.get();
    Call call = client.newCall(requestBuilder.build());
    Callback callback = new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // On a call failure, or on any value other than 200, the same URL is requested again five
        // seconds later, with no retry limit.
        Observable.timer(5L, TimeUnit.SECONDS).subscribe(t -> downloadDatabase());
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // This runs on an OkHttp background thread. The file at savePath is overwritten with the
        // decompressed body; write or decompression errors are only printed and, unlike a non-200
        // status, start no retry.
        if (response.code() == 200) {
          File sql = new File(savePath);
          try (OutputStream output = new FileOutputStream(sql)) {
            output.write(GzipUtils.decompress(response.body().bytes()));
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {
          response.close();
          Observable.timer(5L, TimeUnit.SECONDS).subscribe(t -> downloadDatabase());
        }
      }
    };
    call.enqueue(callback);
  }
}
