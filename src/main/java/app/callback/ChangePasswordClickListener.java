/*
 * Click handler for two screens, chosen by action. With 0 it reads both password fields of a
 * ChangePasswordActivity, checks that they are non-empty and equal, and posts a change request.
 * Any other action submits a fixed note on a ServerNodeActivity. The request runs on an io thread
 * and reports on the main thread to ChangePasswordResultCallback, or to ChangePasswordErrorHandler
 * on error.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import device.DeviceUtils;
import app.json.JsonUtils;
import app.api.ApiRequestFactory;
import app.ui.LoadingDialog;
import app.vpn.BaseActivity;
import org.redguest.R;
import org.gardetec.activity.ChangePasswordActivity;
import org.gardetec.activity.ServerNodeActivity;
import org.gardetec.bean.ChangePass;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final int action;
    public final BaseActivity host;

    public ChangePasswordClickListener(BaseActivity activity, int i) {
        action = i;
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 : {
                final ChangePasswordActivity activity = (ChangePasswordActivity) host;
                // Both values are stored on the activity rather than in locals, so they can still
                // be read after the click returns.
                activity.newPassword = activity.mFirstPasswordEditText.getText().toString();
                activity.repeatPassword = activity.mSecondPasswordEditText.getText().toString();

                // If either field is empty the input hint is shown; non-empty but different text
                // shows the must-match message; only matching text reaches the request.
                if (!TextUtils.isEmpty(activity.newPassword) && !TextUtils.isEmpty(activity.repeatPassword)) {
                    if (TextUtils.equals(activity.newPassword, activity.repeatPassword)) {
                        final ChangePass changePass = new ChangePass();
                        changePass.deviceId = DeviceUtils.getDeviceId();
                        changePass.newPass = activity.newPassword;
                        changePass.token = activity.settings.getToken();
                        changePass.user = activity.settings.getAccount();

                        // Kept on the activity so that the result callback can close it through
                        // dismissDialog.
                        activity.dialog = LoadingDialog.showLoading(activity.self);
                        ApiRequestFactory.instance.service.changePassword(ApiRequestFactory.createBody(JsonUtils.toJson(changePass)))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ChangePasswordResultCallback(activity), new ChangePasswordErrorHandler(activity));
                    } else {
                        Toast.makeText(activity.self, R.string.pass_need_keep_like, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.self, R.string.intput_password_hint, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default : {
                final ServerNodeActivity activity = (ServerNodeActivity) host;
                // Same call as the default branches of the sibling listeners, with its own fixed
                // code and label.
                activity.submitNote("cumr", "联通高速", "联通高速");
                return;
            }
        }
    }
}
