/*
 * Lets the user pick a route through three linked lists: root route types, provinces, and routes.
 * Four radio buttons set filter flags used by the table queries. init builds the lists and wires
 * each one, and each radio button, to a listener that holds this activity. onDatabaseReady runs
 * the account's stored SQL statements when enabled, then loads the dynamic and static tables.
 * refreshRoutes reloads the tables and rebuilds the province list. requestConfig downloads a
 * route's configuration behind a loading dialog, and an OK result for request 137 is passed back
 * to this activity's caller.
 */
package org.gardetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.redguest.R;
import org.gardetec.bean.Note;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.DynTbl;
import org.gardetec.sql.table.StaticTbl;
import org.gardetec.view.RadioButton;

import app.json.JsonUtils;

import app.adapter.RouteAdapter;
import app.api.ApiRequestFactory;
import device.DeviceUtils;
import app.callback.BaseDbActivity;
import app.callback.RouteErrorConsumer;
import app.callback.RouteItemClickListener;
import app.callback.ProvinceItemClickListener;
import app.callback.MobileCheckListener;
import app.callback.UnicomCheckListener;
import app.callback.TelecomCheckListener;
import app.callback.OtherCheckListener;
import app.callback.RouteResultConsumer;
import app.callback.RouteTypeSelectListener;
import app.srvs.ServiceDbHelper;
import app.ui.LoadingDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RouteActivity extends BaseDbActivity {
    @BindView(R.id.root_list)
    public RecyclerView mRootList;
    @BindView(R.id.first_list)
    public RecyclerView mFirstList;
    @BindView(R.id.second_list)
    public RecyclerView mSecondList;
    @BindView(R.id.line_traffic_radio)
    public RadioButton mTrafficRadioButton;
    @BindView(R.id.line_mobile_radio)
    public RadioButton mMobileRadioButton;
    @BindView(R.id.line_unicom_radio)
    public RadioButton mUniconRadioButton;
    @BindView(R.id.line_other_radio)
    public RadioButton mOtherRadioButton;

    public ArrayList<DynTbl> dynTbls = new ArrayList<>();
    public ArrayList<StaticTbl> staticTbls = new ArrayList<>();
    public ArrayList rootItems;
    public ArrayList dynProvinceRoutes;
    public ArrayList staticProvinceRoutes;
    public RouteAdapter rootAdapter;
    public RouteAdapter firstAdapter;
    public RouteAdapter secondAdapter;
    /**
     * When this is null, refreshRoutes empties the province list instead of filling it.
     */
    public RouteBean selectedRoute;
    public RouteBean clickedRoute;
    /**
     * Chooses dynamic or static tables in refreshRoutes, and get_dyn_cfg or get_static_cfg in
     * requestConfig.
     */
    public boolean isDynamic = false;
    /**
     * The four flags start false and are passed to both table queries in the order traffic,
     * unicon, mobile, other.
     */
    public boolean mobileChecked = false;
    public boolean uniconChecked = false;
    public boolean trafficChecked = false;
    public boolean otherChecked = false;
    public String selectedArea;

    @Override
    public final int getLayoutId() { return R.layout.activity_route; }

    @OnClick(R.id.root_search)
    public void startSearchRouteActivity(View searchBtn) {
        RouteSearchActivity.launchWithTransition(self, searchBtn);
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        dynProvinceRoutes = new ArrayList<>();
        staticProvinceRoutes = new ArrayList<>();
        rootItems = new ArrayList<>();
        // Only the first root entry is created checked. None of the three entries has a hash.
        rootItems.add(new RouteBean(getResources().getString(R.string.all_random), true, null, true));
        rootItems.add(new RouteBean(getResources().getString(R.string.dynamics_route), false, null, true));
        rootItems.add(new RouteBean(getResources().getString(R.string.static_route), false, null, true));
        rootAdapter = new RouteAdapter(R.layout.route_root_item, rootItems);
        rootAdapter.mode = 0;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRootList.setLayoutManager(linearLayoutManager);
        mRootList.setAdapter(rootAdapter);
        rootAdapter.clickListener = new RouteTypeSelectListener(this);
        // The province and route lists start with null items. refreshRoutes later sets the
        // province items.
        firstAdapter = new RouteAdapter(R.layout.route_first_item, null);
        firstAdapter.mode = 1;
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFirstList.setLayoutManager(linearLayoutManager);
        mFirstList.setAdapter(firstAdapter);
        firstAdapter.clickListener = new ProvinceItemClickListener(this);
        // The route list reuses the province item layout, and its adapter's mode is left at its
        // default.
        secondAdapter = new RouteAdapter(R.layout.route_first_item, null);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSecondList.setLayoutManager(linearLayoutManager);
        mSecondList.setAdapter(secondAdapter);
        secondAdapter.clickListener = new RouteItemClickListener(this);
        mTrafficRadioButton.setOnCheckListener(new TelecomCheckListener(this));
        mMobileRadioButton.setOnCheckListener(new MobileCheckListener(this));
        mUniconRadioButton.setOnCheckListener(new UnicomCheckListener(this));
        mOtherRadioButton.setOnCheckListener(new OtherCheckListener(this));
    }

    @Override
    public final void onDatabaseReady() {
        try {
            // Apply the account's private route statements before loading the tables
            if (settings.prefs.getBoolean("ACCOUNT_HAVE_PRIVATE_ROUTE", false)) {
                for (String s : settings.prefs.getStringSet("ACCOUNT_HAVE_PRIVATE_DYN_STATIC",null)) {
                    // Each statement has its own try, so a failing statement is printed and the
                    // remaining ones still run.
                    try {
                        database.database.execSQL(s);
                        Log.e(ServiceDbHelper.TAG, "\u6267\u884c:" + s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both queries use the current filter flags. On an exception the lists keep whatever
            // was assigned before it.
            dynTbls = (ArrayList) database.queryDynTbls(trafficChecked, uniconChecked, mobileChecked, otherChecked);
            staticTbls = (ArrayList) database.queryStaticTbls(trafficChecked, uniconChecked, mobileChecked, otherChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reloads the tables for the current carrier filters and rebuilds the province list
    public static void refreshRoutes(RouteActivity activity) {
        activity.dynTbls = (ArrayList) activity.database.queryDynTbls(activity.trafficChecked, activity.uniconChecked, activity.mobileChecked, activity.otherChecked);
        activity.staticTbls = (ArrayList) activity.database.queryStaticTbls(activity.trafficChecked, activity.uniconChecked, activity.mobileChecked, activity.otherChecked);
        // Both province lists are emptied here, so the size checks below always find them empty
        // and rebuild them.
        activity.dynProvinceRoutes.clear();
        activity.staticProvinceRoutes.clear();
        // The route list is emptied on every refresh, whichever branch follows.
        activity.secondAdapter.setItems(null);
        if (activity.selectedRoute != null) {
            if (activity.isDynamic) {
                // Keeps the first occurrence of each province in table order. Example: rows with
                // provinces X, Y, X produce entries X then Y.
                Map<String, Integer> provinceset = new HashMap<>();
                if (activity.dynProvinceRoutes.size() == 0) {
                    for (DynTbl dynTbl : activity.dynTbls) {
                        if (!provinceset.containsKey(dynTbl.descProvince)) {
                            activity.dynProvinceRoutes.add(new RouteBean(dynTbl.descProvince, false, null, true));
                            provinceset.put(dynTbl.descProvince, 1);
                        }
                    }
                }
                activity.firstAdapter.setItems(activity.dynProvinceRoutes);
            } else {
                Map<String, Integer> provinceset = new HashMap<>();
                if (activity.staticProvinceRoutes.size() == 0) {

                    for (StaticTbl staticTbl : activity.staticTbls) {
                        if (!provinceset.containsKey(staticTbl.descProvince)) {
                            activity.staticProvinceRoutes.add(new RouteBean(staticTbl.descProvince, false, null, true));
                            provinceset.put(staticTbl.descProvince, 1);
                        }
                    }
                }
                activity.firstAdapter.setItems(activity.staticProvinceRoutes);
            }
        } else {
            activity.firstAdapter.setItems(null);
        }
    }

    /**
     * Posts a Note as JSON carrying the account, token, device id and the route hash as target,
     * with the request kind chosen by isDynamic. The loading dialog is stored in the inherited
     * dialog field before the request starts. The call runs on an I/O thread, and its outcome
     * reaches RouteResultConsumer, which gets the hash and the Note, or RouteErrorConsumer, on the
     * main thread.
     */
    public final void requestConfig(String routeHash) {
        Note note = new Note();
        note.user = settings.getAccount();
        note.token = settings.getToken();
        note.deviceId = DeviceUtils.getDeviceId();
        note.target = routeHash;
        if (isDynamic) {
            note.app = "get_dyn_cfg";
        } else {
            note.app = "get_static_cfg";
        }
        dialog = LoadingDialog.showLoading(self);
        ApiRequestFactory.instance.service
                .downloadRouteConfig(ApiRequestFactory.createBody(JsonUtils.toJson(note)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteResultConsumer(this, routeHash, note), new RouteErrorConsumer(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 137 is forwarded: data becomes this activity's result
        // unchanged, and the screen closes. Other results go only to the base class.
        if (resultCode == RESULT_OK && requestCode == 137) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
