/*
 * Lists installed apps as rows with an icon, a name and a switch. bindItem first detaches the old
 * switch listener, then restores the checked state, then attaches a fresh AppSelectListener. That
 * listener writes later toggles back to the item and, when a listener is set, to the activity's
 * package set.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.HashSet;

import org.redguest.R;
import org.gardetec.bean.AppInfo;

public final class AppItemAdapter extends BaseItemAdapter<AppInfo> {
    /**
     * AppSelectListener casts this to ProxyAppCallback when a switch is toggled; when it stays
     * null, toggles only update the item.
     */
    public AppItemListener listener;
    /**
     * Must be assigned before the first bind, because bindItem reads its size with no null check.
     */
    public HashSet<String> selectedPackages;

    public AppItemAdapter() {
        super(R.layout.app_item, null);
    }

    @Override
    public final void bindItem(BaseItemAdapter<AppInfo>.ItemViewHolder itemViewHolder, AppInfo appInfo) {
        ((ImageView) itemViewHolder.findView(R.id.app_item_icon)).setImageDrawable(appInfo.mIcon);
        itemViewHolder.setText(R.id.app_item_name, appInfo.mName);
        // Detach the listener so that restoring the state does not report a change
        ((SwitchCompat) itemViewHolder.findView(R.id.app_item_switch)).setOnCheckedChangeListener(null);
        // An empty set means there is no saved selection, so the item's own flag is shown.
        // Otherwise membership in the set overrides the flag; for example, a set holding one
        // package unchecks every other row.
        if (this.selectedPackages.size() == 0) {
            ((SwitchCompat) itemViewHolder.findView(R.id.app_item_switch)).setChecked(appInfo.isSelect);
        } else {
            appInfo.isSelect = this.selectedPackages.contains(appInfo.mPackage);
            ((SwitchCompat) itemViewHolder.findView(R.id.app_item_switch)).setChecked(appInfo.isSelect);
        }
        ((SwitchCompat) itemViewHolder.findView(R.id.app_item_switch)).setOnCheckedChangeListener(new AppSelectListener(this, appInfo));
    }

    public interface AppItemListener {}
}
