/*
 * Base for fragments hosted by a BaseActivity. On attach it keeps the host. On first view creation
 * it inflates the subclass layout, binds views with ButterKnife, reads the shared AppSettings
 * instance, registers itself in the host's listeners and calls initViews. On detach it
 * unregisters, unbinds and drops the cached view. Subclasses supply only the layout id and the
 * view setup.
 */
package app.main.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.vpn.AppSettings;
import app.vpn.BaseActivity;

public abstract class BaseFragment extends Fragment implements BaseActivity.ActionListener {

    public BaseActivity host;

    public View rootView;

    public Unbinder unbinder;

    public AppSettings loadState;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity that is
        // not a BaseActivity.
        host = (BaseActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned on later calls, so binding, registration and initViews run
        // only once per attach.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            loadState = AppSettings.instance;
            host.listeners.add(this);
            initViews(savedInstanceState);
        }
        return rootView;
    }

    @Override
    public final void onDetach() {
        host.listeners.remove(this);
        super.onDetach();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A later attach inflates, binds and registers again.
        rootView = null;
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);
}
