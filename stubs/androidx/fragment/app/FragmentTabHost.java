// Stand-in for androidx.fragment's FragmentTabHost (an AAR, not served): a TabHost whose layout
// holds android:id/tabs and android:id/tabcontent. Each tab has a fragment class; once the host is
// in a window, the selected tab's fragment is created (once) and its view shown in the tab
// content, and the previous tab's fragment is detached.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private TabInfo mLastTab;
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss) {
            this.tag = tag;
            this.clss = clss;
        }
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabChangedListener(this);
    }

    public void setup(Context context, FragmentManager manager) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
    }

    /**
     * args is ignored here, unlike androidx, which gives it to the new fragment as its arguments.
     */
    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(tag -> new View(mContext));
        mTabs.add(new TabInfo(tabSpec.getTag(), clss));
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        onTabChanged(getCurrentTabTag());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (!mAttached) {
            return;
        }
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab == null || newTab == mLastTab) {
            return;
        }
        if (mLastTab != null) {
            // Removes the old tab's view from its container; the fragment stays in the active list
            // and keeps its instance.
            mFragmentManager.detach(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            try {
                newTab.fragment = (Fragment) newTab.clss.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to instantiate fragment " + newTab.clss.getName(), e);
            }
            mFragmentManager.add(android.R.id.tabcontent, newTab.fragment, newTab.tag);
        } else {
            mFragmentManager.attach(newTab.fragment);
        }
        mLastTab = newTab;
    }
}
