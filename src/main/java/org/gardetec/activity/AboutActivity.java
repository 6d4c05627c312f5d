/*
 * Shows the About screen with the app version name and an official URL, which is formatted into a
 * string resource from the OFFICIAL_URL preference. Tapping the logo repeatedly opens a debug
 * dialog that shows the API ip and port in current use.
 */
package org.gardetec.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiConfig;

import app.util.LinkOpener;

import org.redguest.R;

import app.vpn.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_version)
    public TextView mVersionText;
    @BindView(R.id.about_official_url)
    public TextView mOfficialText;
    @BindView(R.id.about_logo)
    public ImageView mAboutLogoImage;
    /**
     * Counts logo taps for the life of the activity and is never reset. The dialog therefore
     * appears on the 10th, 20th and 30th tap, and so on.
     */
    public int clickCount = 0;

    @Override
    public final int getLayoutId() {

        return R.layout.activity_about;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        mVersionText.setText("V " + LinkOpener.getVersionName());
        // The preference lookup falls back to null when OFFICIAL_URL has never been stored.
        mOfficialText.setText(String.format(getResources().getString(R.string.official_url),
                settings.prefs.getString("OFFICIAL_URL" , null)));

        mAboutLogoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                clickCount ++;
                // Every tenth tap shows the API endpoint in use
                if(clickCount % 10 == 0){
                    new AlertDialog.Builder(AboutActivity.this).setIcon(R.mipmap.ic_launcher).setTitle("Debug")
                            .setMessage("当前使用的API_ip:"+ ApiConfig.current.ip + ",当前使用的API_port:"+ApiConfig.current.getPort())
                            .setNegativeButton(android.R.string.ok ,null).show();
                }
            }
        });
    }
}
