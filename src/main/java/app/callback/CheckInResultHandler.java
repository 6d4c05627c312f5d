/*
 * Handles the check-in reply on the check-in screen. A failure shows the server message in a
 * dialog. A success broadcasts a session update, disables the button, raises the local count and
 * rewrites the total and cycle texts from that count.
 */
package app.callback;

import android.app.AlertDialog;

import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.CheckInActivity;
import org.gardetec.bean.RequestResult;

public final class CheckInResultHandler implements io.reactivex.functions.Consumer<Object> {
    public final CheckInActivity activity;

    public CheckInResultHandler(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        RequestResult result = (RequestResult) o;
        Objects.requireNonNull(activity);
        // err2 251 is tested before err; it and any other error only show the server message in a
        // dialog and close the loading dialog.
        if (result.err2 == 251 || result.err != 0) {
            activity.dismissDialog();
            new AlertDialog.Builder(activity).setIcon(R.mipmap.ic_launcher).setMessage(result.msg).setPositiveButton(android.R.string.yes, null).show();
        } else if (result.err == 0) {
            activity.deliverBroadcast(activity.actionIntent("UPDATE_USER_SESSION_ACTION"));
            // With clickability off, the button no longer takes taps on this screen after a
            // successful check-in.
            activity.mCheckInButton.setClickable(false);
            activity.mCheckInButton.setText(R.string.be_check_in);
            activity.dismissDialog();
            // The count is raised locally before formatting, not read back from the reply.
            activity.checkInCount++;
            String addupCount = String.format(activity.getResources().getString(R.string.addup_check_in_total), activity.checkInCount + "");
            activity.mAllCheckInText.setText(addupCount);
            // The cycle value is the count modulo 7: a count of 9 shows 2, and a count of 14 shows
            // 0.
            String checkInResult = String.format(activity.getResources().getString(R.string.check_in_result_1), activity.checkInCount % 7 + "");
            activity.mShowCheckInCountText.setText(checkInResult);
        }
    }
}
