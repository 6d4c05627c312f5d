/*
 * Shows the change-password screen, whose layout holds a change button, a back button and two
 * password fields bound through @BindView. init only attaches click handlers: the change button
 * gets a ChangePasswordClickListener and the back button a ServerSwitchClickListener, each built
 * with this activity and 0.
 */
package org.gardetec.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import org.redguest.R;

import app.callback.ChangePasswordClickListener;
import app.callback.ServerSwitchClickListener;

import app.vpn.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.change_password_button)
    public Button mChangeButton;
    @BindView(R.id.change_pass_back)
    public ImageButton mBackImageButton;
    @BindView(R.id.change_first_password)
    public EditText mFirstPasswordEditText;
    @BindView(R.id.change_second_password)
    public EditText mSecondPasswordEditText;

    public String newPassword;
    public String repeatPassword;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // Both listeners get this activity, so they reach its bound fields only after binding has
        // filled them before init runs.
        this.mChangeButton.setOnClickListener(new ChangePasswordClickListener(this, 0));
        this.mBackImageButton.setOnClickListener(new ServerSwitchClickListener(this, 0));
    }
}
