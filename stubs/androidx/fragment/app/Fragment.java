// Stand-in for androidx.fragment's Fragment (an AAR, not served): attached to a FragmentActivity
// by its FragmentManager, which calls onAttach, onCreateView (the view goes into the container),
// onSaveInstanceState, onDestroy and onDetach, and routes activity results back to it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mHost;
    FragmentManager mChildFragmentManager;
    View mView;
    String mTag;
    int mContainerId;

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Resources getResources() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost.getResources();
    }

    public View getView() {
        return mView;
    }

    public final boolean isVisible() {
        return mHost != null && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final FragmentManager getChildFragmentManager() {
        // Made even when unattached, with a null host, unlike androidx, which throws
        // IllegalStateException then.
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost);
        }
        return mChildFragmentManager;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode);
    }
}
