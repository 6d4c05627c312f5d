/*
 * Reply handler shared by two screens and chosen by kind. Kind 0 treats target as the
 * online-devices dialog activity and closes it with RESULT_OK on err 0. Any other kind treats
 * target as the main fragment and applies the route config. Each cast follows kind, so a target of
 * the wrong type for its kind throws ClassCastException on the first reply.
 */
package app.callback;

import android.app.Activity;
import android.widget.Toast;

import java.util.Objects;

import org.redguest.R;
import org.gardetec.activity.OnLineDevicesDialogActivity;
import org.gardetec.bean.RequestResult;
import org.gardetec.fragment.NewMainFragment;

public final class ActivityResultHandler implements io.reactivex.functions.Consumer<Object> {
    /**
     * 0 selects the dialog-activity path; every other value, such as 1, selects the fragment path.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                OnLineDevicesDialogActivity activity = (OnLineDevicesDialogActivity) target;
                RequestResult result = (RequestResult) o;
                Objects.requireNonNull(activity);
                if (result.err == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                // On a non-zero err the dialog activity stays open and nothing is shown.
                break;
            default:
                NewMainFragment mainFragment = (NewMainFragment) target;
                RequestResult result1 = (RequestResult) o;
                Objects.requireNonNull(mainFragment);
                if (result1.err == 0) {
                    // On success the fragment stores the note config, shows the selected area as
                    // the route title and closes the dialog. onRouteConfigLoaded is called last,
                    // so it sees routeConfig already set.
                    mainFragment.routeConfig = result1.noteConfig;
                    mainFragment.mRouteSelect.setContentTitle(mainFragment.selectedRouteArea);
                    mainFragment.host.dismissDialog();
                    mainFragment.onRouteConfigLoaded();
                } else {
                    // A failed reply means the chosen route is busy, and the user is asked to
                    // change it; the switch turns back off. The dialog is dismissed on both paths.
                    Toast.makeText(mainFragment.host, R.string.this_note_busy_need_change, Toast.LENGTH_SHORT).show();
                    mainFragment.mConnectButton.setChecked(false);
                    mainFragment.host.dismissDialog();
                }
        }
    }
}
