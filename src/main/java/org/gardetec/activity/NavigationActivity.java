/*
 * Shows site shortcuts from a local database in eight grids, one per fixed site type, and in tag
 * mode also shows how many servers match the chosen tags. init opens ServiceDbHelper on the cached
 * temp_db file, loads the SiteNav rows and calls setupRecyclerViews. That method groups the rows
 * by siteType into Navigation items and gives each grid its group, an adapter and a click
 * listener. updateTagServerCount recounts servers from the same database using the nav values in
 * tagNavigations, and onDestroy closes the database only outside tag mode.
 */
package org.gardetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.redguest.R;
import org.gardetec.bean.Navigation;
import org.gardetec.sql.table.SiteNav;
import org.gardetec.sql.table.StaticTbl;
import org.gardetec.view.Toolbar;

import app.adapter.NavigationAdapter;

import app.vpn.BaseActivity;

import app.srvs.ServiceDbHelper;

import app.callback.NavigationFinishClickListener;
import app.callback.ChinaSiteClickListener;
import app.callback.HkSiteClickListener;
import app.callback.JpSiteClickListener;
import app.callback.NationalSiteClickListener;
import app.callback.SgaSiteClickListener;
import app.callback.TwSiteClickListener;
import app.callback.UkSiteClickListener;
import app.callback.UsaSiteClickListener;
import app.callback.NonScrollGridManagerA;
import app.callback.NonScrollGridManagerB;
import app.callback.NonScrollGridManagerC;
import app.callback.NoScrollGridLayoutManager;
import app.callback.NoScrollGridLayoutManager2;
import app.callback.NoScrollGridLayoutManager3;
import app.callback.NonScrollGridManagerD;

import util.ScreenUtils;

public class NavigationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tag_server_count)
    public TextView mTagServerCountText;
    @BindView(R.id.national_list)
    public RecyclerView mNationalList;
    @BindView(R.id.chain_list)
    public RecyclerView mChinaList;
    @BindView(R.id.us_list)
    public RecyclerView mUkList;
    @BindView(R.id.usa_list)
    public RecyclerView mUsaList;
    @BindView(R.id.hk_list)
    public RecyclerView mHkList;
    @BindView(R.id.tw_list)
    public RecyclerView mTwList;
    @BindView(R.id.jp_list)
    public RecyclerView mJpList;
    @BindView(R.id.sga_list)
    public RecyclerView mSgaList;
    /**
     * One list per grid; each one backs its NavigationAdapter and is filled a single time from
     * siteTypeMap.
     */
    public ArrayList<Navigation> nationalSites = new ArrayList<>();
    public ArrayList<Navigation> chinaSites = new ArrayList<>();
    public ArrayList<Navigation> ukSites = new ArrayList<>();
    public ArrayList<Navigation> usaSites = new ArrayList<>();
    public ArrayList<Navigation> hkSites = new ArrayList<>();
    public ArrayList<Navigation> twSites = new ArrayList<>();
    public ArrayList<Navigation> jpSites = new ArrayList<>();
    public ArrayList<Navigation> sgaSites = new ArrayList<>();

    /**
     * Maps each siteType to its Navigation items; built by setupRecyclerViews.
     */
    public HashMap<String, List<Navigation>> siteTypeMap = new HashMap<>();
    public ArrayList<SiteNav> siteList;
    /**
     * Folder holding the site icons; each item's icon is the file named after its siteNav plus
     * .png.
     */
    public String iconDir;
    public ServiceDbHelper database;
    public NavigationAdapter nationalAdapter;
    public NavigationAdapter chinaAdapter;
    public NavigationAdapter ukAdapter;
    public NavigationAdapter usaAdapter;
    public NavigationAdapter hkAdapter;
    public NavigationAdapter twAdapter;
    public NavigationAdapter jpAdapter;
    public NavigationAdapter sgaAdapter;
    /**
     * True when launched with is_tag; it changes the toolbar title, shows the count line and
     * leaves the database open in onDestroy.
     */
    public boolean isTag;
    public int serverCount = 0;
    /**
     * Navigations whose nav values updateTagServerCount turns into the tag filter.
     */
    public ArrayList<Navigation> tagNavigations = new ArrayList<>();

    public static void updateTagServerCount(NavigationActivity activity) {
        try {
            // serverCount is replaced by the size of the all-true query, so the value from the
            // intent only lasts until the first call.
            activity.serverCount = activity.database.queryStaticTbls(true, true, true, true).size();
            ArrayList<String> tags = new ArrayList<>();
            for (Navigation navigation : activity.tagNavigations) {
                tags.add(navigation.nav);
            }
            // With no tags the label shows the total in both places; with tags it shows the
            // matching count, then the total, e.g. tags matching 12 of 40 servers give 12 and 40.
            if (tags.size() == 0) {
                String text = String.format(activity.getResources().getString(R.string.tag_server_count), activity.serverCount, activity.serverCount);
                activity.mTagServerCountText.setText(text);
            } else {
                List<StaticTbl> staticTbls = activity.database.queryStaticTblsByFields(tags);
                String text = String.format(activity.getResources().getString(R.string.tag_server_count), staticTbls.size(), activity.serverCount);
                activity.mTagServerCountText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        ScreenUtils.setup(this);

        // e.g. a cache directory /c gives /c/navigation_icon/icon-android/drawable-xhdpi.
        iconDir = getCacheDir().getAbsolutePath() + "/navigation_icon/icon-android/drawable-xhdpi";
        isTag = getIntent().getBooleanExtra("is_tag", false);
        serverCount = getIntent().getIntExtra("server_count", 0);
        if (isTag) {
            mToolbar.setTitle(R.string.select_tag);
            mTagServerCountText.setVisibility(View.VISIBLE);
            // Until updateTagServerCount runs, both placeholders get the intent's server_count,
            // e.g. 30 is shown twice.
            String text = String.format(getResources().getString(R.string.tag_server_count), serverCount, serverCount);
            mTagServerCountText.setText(text);

            mToolbar.setRightButton(View.VISIBLE);
            mToolbar.setRightButtonOnClickListener(new NavigationFinishClickListener
                    (this));
        }

        try {
            // The helper works on the temp_db file in the cache directory and is opened before any
            // rows are read.
            database = ServiceDbHelper.getInstance(self, self.getCacheDir().getAbsolutePath() +
                    "/temp_db");
            database.openDatabase();
            // The cast needs getSiteNavs to return an ArrayList. A failure here or inside
            // setupRecyclerViews is printed, and every grid not yet set up stays empty.
            siteList = (ArrayList<SiteNav>) database.getSiteNavs();
            setupRecyclerViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from init; a second call would append every item to the lists again.
     */
    public final void setupRecyclerViews() {
        for (SiteNav siteNav : siteList) {
            // Each row becomes a Navigation with its title from siteDesc, its link from url and
            // its nav from siteNav, added to its siteType's list. That list is created the first
            // time its type appears, and rows keep their query order within a type.
            if (siteTypeMap.containsKey(siteNav.siteType)) {
                List<Navigation> navigations = siteTypeMap.get(siteNav.siteType);
                // e.g. siteNav abc gives iconDir/abc.png.
                String iconPath = iconDir + "/" + siteNav.siteNav + ".png";
                Navigation navigation = new Navigation();
                navigation.title = siteNav.siteDesc;
                navigation.iconPath = iconPath;
                navigation.link = siteNav.url;
                navigation.nav = siteNav.siteNav;
                navigations.add(navigation);
            } else {
                ArrayList<Navigation> navigations = new ArrayList<>();
                String iconPath = iconDir + "/" + siteNav.siteNav + ".png";
                Navigation navigation = new Navigation();
                navigation.title = siteNav.siteDesc;
                navigation.iconPath = iconPath;
                navigation.link = siteNav.url;
                navigation.nav = siteNav.siteNav;
                navigations.add(navigation);
                siteTypeMap.put(siteNav.siteType, navigations);
            }
        }

        // Each section looks up a fixed siteType key. If a key is absent from the data, get
        // returns null and addAll throws; init's catch reports it, so that section and every one
        // after it stay unset.
        nationalSites.addAll(siteTypeMap.get("国际常用"));
        nationalAdapter = new NavigationAdapter(nationalSites);
        NonScrollGridManagerD nationalGridLayoutManager = new
                NonScrollGridManagerD(this);
        mNationalList.setLayoutManager(nationalGridLayoutManager);
        mNationalList.setAdapter(nationalAdapter);
        // The listener is set on the adapter after setAdapter, and each section gets its own
        // listener class bound to this activity.
        nationalAdapter.clickListener = new NationalSiteClickListener(this);

        chinaSites.addAll(siteTypeMap.get("中国常用"));
        chinaAdapter = new NavigationAdapter(chinaSites);
        // The China grid uses a plain GridLayoutManager with four columns; each other section uses
        // its own layout manager class.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mChinaList.setLayoutManager(layoutManager);
        mChinaList.setAdapter(chinaAdapter);
        chinaAdapter.clickListener = new ChinaSiteClickListener(this);

        ukSites.addAll(siteTypeMap.get("英国常用"));
        ukAdapter = new NavigationAdapter(ukSites);
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager
                (this);
        mUkList.setLayoutManager(gridLayoutManager);
        mUkList.setAdapter(ukAdapter);
        ukAdapter.clickListener = new UkSiteClickListener(this);

        usaSites.addAll(siteTypeMap.get("美国常用"));
        usaAdapter = new NavigationAdapter(usaSites);
        NoScrollGridLayoutManager2 gridLayoutManager2 = new
                NoScrollGridLayoutManager2(this);
        mUsaList.setLayoutManager(gridLayoutManager2);
        mUsaList.setAdapter(usaAdapter);
        usaAdapter.clickListener = new UsaSiteClickListener(this);

        hkSites.addAll(siteTypeMap.get("香港常用"));
        hkAdapter = new NavigationAdapter(hkSites);
        NoScrollGridLayoutManager3 gridLayoutManager3 = new
                NoScrollGridLayoutManager3(this);
        mHkList.setLayoutManager(gridLayoutManager3);
        mHkList.setAdapter(hkAdapter);
        hkAdapter.clickListener = new HkSiteClickListener(this);

        twSites.addAll(siteTypeMap.get("台湾常用"));
        twAdapter = new NavigationAdapter(twSites);
        NonScrollGridManagerA gridLayoutManagerA = new NonScrollGridManagerA(this);
        mTwList.setLayoutManager(gridLayoutManagerA);
        mTwList.setAdapter(twAdapter);
        twAdapter.clickListener = new TwSiteClickListener(this);

        jpSites.addAll(siteTypeMap.get("日本常用"));
        jpAdapter = new NavigationAdapter(jpSites);
        NonScrollGridManagerB gridLayoutManagerB = new NonScrollGridManagerB(this);
        mJpList.setLayoutManager(gridLayoutManagerB);
        mJpList.setAdapter(jpAdapter);
        jpAdapter.clickListener = new JpSiteClickListener(this);

        sgaSites.addAll(siteTypeMap.get("新加坡常用"));
        sgaAdapter = new NavigationAdapter(sgaSites);
        NonScrollGridManagerC gridLayoutManagerC = new NonScrollGridManagerC(this);
        mSgaList.setLayoutManager(gridLayoutManagerC);
        mSgaList.setAdapter(sgaAdapter);
        sgaAdapter.clickListener = new SgaSiteClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public final void onDestroy() {
        // In tag mode the database is left open here.
        if (!isTag) {
            database.close();
        }
        super.onDestroy();
    }
}
