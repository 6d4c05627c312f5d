/*
 * Search screen reached through launchWithTransition. init opens the cached database file, then
 * connects a RecyclerView to SearchAdapter and the edit box to RouteSearchTextWatcher, while
 * RouteSearchItemListener handles taps on results.
 */
package org.gardetec.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.redguest.R;
import org.gardetec.bean.RouteBean;

import app.adapter.SearchAdapter;
import app.callback.RouteSearchItemListener;
import app.callback.RouteSearchTextWatcher;
import app.srvs.ServiceDbHelper;
import app.vpn.BaseActivity;

/**
 * Searches static and dynamic routes of the downloaded database as the user types; a chosen
 * route's config goes back to RouteActivity (request 137).
 */
public class RouteSearchActivity extends BaseActivity {
    public EditText mSearchEdit;
    public SearchAdapter searchAdapter;
    public ArrayList<RouteBean> searchResults = new ArrayList<>();
    public RouteBean selectedRoute;
    public ServiceDbHelper tempDatabase;

    public static void launchWithTransition(Activity activity, View view) {
        Intent intent = new Intent(activity, RouteSearchActivity.class);
        // The scene transition animates the given view into this screen under the shared name
        // search, and 137 identifies the result to the caller.
        activity.startActivityForResult(intent, 137, ActivityOptions.makeSceneTransitionAnimation(activity, view, "search").toBundle());
    }

    @Override
    public final int getLayoutId() { return R.layout.activity_route_search; }

    @Override
    public final void init(Bundle savedInstanceState) {
        // The database is opened before the watcher is attached, so it is already open when the
        // first keystroke reaches the watcher.
        tempDatabase = ServiceDbHelper.getInstance(self, getCacheDir().getAbsolutePath() + "/temp_db");
        tempDatabase.openDatabase();
        searchAdapter = new SearchAdapter();
        searchAdapter.clickListener = new RouteSearchItemListener(this);
        RecyclerView searchList = findViewById(R.id.search_list);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(searchAdapter);
        mSearchEdit = findViewById(R.id.search_edit);
        // The watcher also receives this activity, so both callbacks work on its fields.
        mSearchEdit.addTextChangedListener(new RouteSearchTextWatcher(this));
    }
}
