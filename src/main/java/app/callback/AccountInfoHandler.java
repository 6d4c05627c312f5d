/*
 * Handles the account-info reply on the main activity. On err 0 it copies the end time, user
 * sessions, check-in flag and check-in count into activity fields, stores three values in
 * settings, and then broadcasts ACCOUNT_INFO_SUCCESS. The loading dialog is closed whatever the
 * err value.
 */
package app.callback;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.gardetec.activity.MainActivity;
import org.gardetec.bean.RequestResult;
import app.vpn.AppSettings;

public final class AccountInfoHandler implements Consumer<Object> {
    public final MainActivity activity;

    public AccountInfoHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        RequestResult result = (RequestResult) o;
        Objects.requireNonNull(activity);
        if (result.err == 0) {
            activity.endTime = result.endTime;
            activity.userSessions = result.userSessions;
            // isCanCheck is true only when dcAva is exactly 1; any other value, such as 0 or 2,
            // leaves it false.
            activity.isCanCheck = result.dcAva == 1;
            activity.checkInCount = result.dc;
            AppSettings officialSettings = activity.settings;
            // Each put has its own apply, so the three keys are written one after another through
            // the same activity.settings editor.
            officialSettings.editor.putString("OFFICIAL_URL", result.urlOfficial);
            officialSettings.editor.apply();
            AppSettings helpSettings = activity.settings;
            helpSettings.editor.putString("HELP_URL", result.urlHelp);
            helpSettings.editor.apply();
            AppSettings benefitSettings = activity.settings;
            benefitSettings.editor.putInt("BENEFITSRV", result.benefitsrv);
            benefitSettings.editor.apply();
            // The broadcast is sent only after the fields and settings are set.
            activity.deliverBroadcast(activity.actionIntent("ACCOUNT_INFO_SUCCESS"));
        }
        // Runs on success and on failure, so the dialog does not stay open once a reply is
        // handled.
        activity.dismissDialog();
    }
}
