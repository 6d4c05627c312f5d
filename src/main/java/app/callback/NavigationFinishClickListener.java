/*
 * Closes the navigation screen and returns the chosen tags as "select_tag" with RESULT_OK when
 * there are any, or RESULT_CANCELED with no data when there are none.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.gardetec.activity.NavigationActivity;

/** 完成按钮点击监听器 */
public final class NavigationFinishClickListener implements View.OnClickListener {
    public final NavigationActivity activity;

    public NavigationFinishClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.tagNavigations.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("select_tag", activity.tagNavigations);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }

        // finish comes after setResult because the result is delivered when the activity finishes,
        // and a result set later would be lost.
        activity.finish();
    }
}
