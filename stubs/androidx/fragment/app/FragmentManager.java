// Stand-in for androidx.fragment's FragmentManager (an AAR, not served): keeps a FragmentActivity's
// fragments, runs their lifecycle calls and puts their views into their containers.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    final ArrayList<Fragment> mActive = new ArrayList<>();
    Bundle mSavedStates = new Bundle();

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mActive);
    }

    /**
     * Runs onAttach and onCreateView at once, unlike androidx, where adds go through a
     * FragmentTransaction.
     */
    void add(int containerId, Fragment f, String tag) {
        f.mHost = mHost;
        f.mTag = tag;
        f.mContainerId = containerId;
        mActive.add(f);
        f.onAttach(mHost);
        attach(f);
    }

    void attach(Fragment f) {
        ViewGroup container = f.mContainerId != 0 ? (ViewGroup) mHost.findViewById(f.mContainerId) : null;
        f.mView = f.onCreateView(LayoutInflater.from(mHost), container,
                f.mTag != null ? mSavedStates.getBundle(f.mTag) : null);
        if (f.mView != null && container != null) {
            container.addView(f.mView);
        }
    }

    void detach(Fragment f) {
        if (f.mView != null && f.mView.getParent() != null) {
            ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        }
        f.mView = null;
    }

    void saveAll(Bundle outState) {
        for (Fragment f : mActive) {
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            // A fragment with no tag keeps no saved state here.
            if (f.mTag != null) {
                outState.putBundle(f.mTag, state);
            }
        }
    }

    void destroyAll() {
        for (Fragment f : getFragments()) {
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.destroyAll();
            }
            detach(f);
            f.onDestroy();
            f.onDetach();
            f.mHost = null;
            mActive.remove(f);
        }
    }
}
