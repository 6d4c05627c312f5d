/*
 * Live route search for the search screen. On each text change it queries the static and dynamic
 * route tables for rows whose common or province description contains the typed text. It then
 * rebuilds the shared result list, with dynamic routes first and static ones after. A cleared
 * field empties the adapter instead. Only onTextChanged does any work.
 */
package app.callback;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.gardetec.activity.RouteSearchActivity;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.DynTbl;
import org.gardetec.sql.table.StaticTbl;

public final class RouteSearchTextWatcher implements TextWatcher {
    public final RouteSearchActivity activity;

    public RouteSearchTextWatcher(RouteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field passes null to the adapter and leaves searchResults as it was.
        if (s.length() == 0) {
            activity.searchAdapter.setItems(null);
        } else {
            // The key is read from mSearchEdit rather than from s.
            String searchKey = activity.mSearchEdit.getText().toString();
            // The text goes in as a bound argument wrapped in %, so it matches anywhere in the
            // description; for example, ab matches any description containing ab. A % or _ typed
            // by the user still acts as a LIKE wildcard.
            Cursor staticCursor = activity.tempDatabase.database.rawQuery("SELECT * FROM static_tbl WHERE desc_province LIKE ? OR desc_common LIKE ?", new String[]{"%" + searchKey + "%", "%" + searchKey + "%"});
            List<StaticTbl> staticTbls = new ArrayList<>();
            while (staticCursor.moveToNext()) {
                StaticTbl tbl = new StaticTbl();
                tbl.idHash = staticCursor.getString(staticCursor.getColumnIndexOrThrow("id_hash"));
                tbl.descCommon = staticCursor.getString(staticCursor.getColumnIndexOrThrow("desc_common"));
                tbl.descProvince = staticCursor.getString(staticCursor.getColumnIndexOrThrow("desc_province"));
                tbl.bandWidthMax = staticCursor.getInt(staticCursor.getColumnIndexOrThrow("bandwidth_max"));
                tbl.bw1 = staticCursor.getFloat(staticCursor.getColumnIndexOrThrow("bw_1"));
                tbl.bw3 = staticCursor.getFloat(staticCursor.getColumnIndexOrThrow("bw_3"));
                tbl.bw5 = staticCursor.getFloat(staticCursor.getColumnIndexOrThrow("bw_5"));
                staticTbls.add(tbl);
            }
            // Each cursor is read to the end and closed before the next query runs.
            staticCursor.close();

            Cursor dynCursor = activity.tempDatabase.database.rawQuery("SELECT * FROM dyn_tbl WHERE desc_common LIKE ? OR desc_province LIKE ?", new String[]{"%" + searchKey + "%", "%" + searchKey + "%"});
            List<DynTbl> dynTbls = new ArrayList<>();
            while (dynCursor.moveToNext()) {
                DynTbl tbl = new DynTbl();
                tbl.descCommon = dynCursor.getString(dynCursor.getColumnIndexOrThrow("desc_common"));
                tbl.descProvince = dynCursor.getString(dynCursor.getColumnIndexOrThrow("desc_province"));
                tbl.avable = dynCursor.getInt(dynCursor.getColumnIndexOrThrow("avable"));
                dynTbls.add(tbl);
            }
            dynCursor.close();
            // searchResults is cleared only after both queries finish, and the old results are
            // dropped in one step before the rebuild.
            activity.searchResults.clear();
            for (DynTbl tbl : dynTbls) {
                // A dynamic route is marked available only when avable is 1 and carries its common
                // description as the third value. A static route carries its idHash and is always
                // marked available.
                activity.searchResults.add(new RouteBean(tbl.descCommon + "(动态线路-" + tbl.descProvince + ")", false, tbl.descCommon, tbl.avable == 1));
            }
            for (StaticTbl tbl : staticTbls) {
                activity.searchResults.add(new RouteBean(tbl.descCommon + "(静态线路-" + tbl.descProvince + ")", false, tbl.idHash, true));
            }
            // The same list object is passed each time; the next change clears it and fills it
            // again.
            activity.searchAdapter.setItems(activity.searchResults);
        }
    }
}
