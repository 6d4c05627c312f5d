// Stand-in for Glide's RequestManagerRetriever (not served as a jar): one RequestManager per
// application, activity or fragment, and the view-to-fragment lookups used to pick it.
package manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ManagerRetriever {
    public final Map<View, Fragment> supportFragmentsByView = new HashMap<>();
    public final Map<View, android.app.Fragment> fragmentsByView = new HashMap<>();
    private final Map<Object, RequestManager> managers = new WeakHashMap<>();

    /**
     * A manager here lives until its owner is garbage-collected; Glide ties each manager to its
     * owner's lifecycle.
     */
    private synchronized RequestManager get(Object owner, Context context) {
        RequestManager manager = managers.get(owner);
        if (manager == null) {
            manager = new RequestManager(Glide.get(context), context);
            managers.put(owner, manager);
        }
        return manager;
    }

    public RequestManager getForApplication(Context context) {
        return get(context.getApplicationContext(), context.getApplicationContext());
    }

    public RequestManager getForActivity(Activity activity) {
        return get(activity, activity);
    }

    public RequestManager getForSupportActivity(FragmentActivity activity) {
        return get(activity, activity);
    }

    /**
     * The fragment manager and isParentVisible are ignored here; Glide uses them to attach the
     * manager to the fragment and to start it at once when the parent is visible.
     */
    public RequestManager supportFragmentGet(Context context, androidx.fragment.app.FragmentManager fragmentManager,
                                             Fragment fragment, boolean isParentVisible) {
        return get(fragment, context);
    }

    public RequestManager fragmentGet(Context context, android.app.FragmentManager fragmentManager,
                                      android.app.Fragment fragment, boolean isParentVisible) {
        return get(fragment, context);
    }

    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void collectSupportFragments(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            collectSupportFragments(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    public void collectFragments(android.app.FragmentManager fragmentManager, Map<View, android.app.Fragment> result) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                collectFragments(fragment.getChildFragmentManager(), result);
            }
        }
    }
}
