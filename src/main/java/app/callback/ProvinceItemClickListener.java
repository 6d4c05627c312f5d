/*
 * Answers a click on the province list: reads the clicked RouteBean, queries dyn_tbl when
 * isDynamic is set and static_tbl otherwise, and narrows desc_common by the four carrier flags.
 * Matching rows become RouteBeans for secondAdapter, the clicked province alone is left checked in
 * firstAdapter, and selectedArea records it. The query runs inside the click call itself.
 */
package app.callback;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseItemAdapter;
import app.query.QueryBuilder;
import app.srvs.ServiceDbHelper;
import org.gardetec.activity.RouteActivity;
import org.gardetec.bean.RouteBean;
import org.gardetec.sql.table.DynTbl;
import org.gardetec.sql.table.StaticTbl;

/**
 * Click handler for the province list in RouteActivity. It loads the clicked province's rows from
 * dyn_tbl or static_tbl, filtered by the carrier checkboxes, into the second list.
 */
public final class ProvinceItemClickListener implements BaseItemAdapter.ItemClickListener {
    public final RouteActivity activity;

    @Override
    public final void onItemClick(int position) {
        // 按点击的省份和勾选的运营商查询动态站或静态站线路
        Log.e("position", "position:" + position);
        // The clicked province; its name is always the first bound parameter.
        var bean = activity.firstAdapter.items.get(position);
        // Both branches fill this one list, which becomes the second list's items at the end.
        List<RouteBean> routes = new ArrayList<>();
        // isDynamic picks the table and how rows become RouteBeans; the carrier conditions are the
        // same in both branches.
        if (activity.isDynamic) {
            // 动态站
            var db = activity.database;
            // trafficChecked is read as the telecom flag and uniconChecked as the unicom flag; the
            // four values are taken once, at click time.
            boolean telecom = activity.trafficChecked;
            boolean unicom = activity.uniconChecked;
            boolean mobile = activity.mobileChecked;
            boolean other = activity.otherChecked;
            // 定义一个字符串来存储查询语句的附加条件
            var condition = "";
            // 初始化一个字符串参数列表，默认包含传入的省份名称
            List<String> params = new ArrayList<>();
            // The statement starts with "desc_province = ?", so the province must stay first in
            // params. Carrier patterns follow in the same order as the ? marks in condition.
            params.add(bean.name);
            // 根据勾选的运营商拼接查询条件
            if (telecom && !mobile && !unicom && !other) {
                // 电信
                params.add("%电信%");
                // With one carrier, a LIKE pattern with % at both ends matches that carrier's name
                // anywhere in desc_common.
                condition = " AND desc_common LIKE ?";
            }
            // Each if tests all four flags, so the cases exclude one another and at most one adds
            // patterns and sets condition.
            if (!telecom && mobile && !unicom && !other) {
                // 移动
                params.add("%移动%");
                condition = " AND desc_common LIKE ?";
            }
            // Unicom alone, like the other single-carrier cases, adds one pattern after the
            // province.
            if (!telecom && !mobile && unicom && !other) {
                // 联通
                params.add("%联通%");
                condition = " AND desc_common LIKE ?";
            }
            // "Other" alone keeps only rows whose desc_common names none of the three carriers.
            // There are three patterns for the three placeholders.
            if (!telecom && !mobile && !unicom && other) {
                // 国内
                params.add("%联通%");
                params.add("%移动%");
                params.add("%电信%");
                // No parentheses are needed here because every term, the province test included,
                // is joined by AND.
                condition = " AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? ";
            }
            if (telecom && mobile && !unicom && !other) {
                // 移动 电信
                params.add("%电信%");
                params.add("%移动%");
                // The parentheses matter: without them AND binds first, so rows of any province
                // naming the second carrier would also pass.
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (telecom && !mobile && unicom && !other) {
                // 电信 联通
                params.add("%电信%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (!telecom && mobile && unicom && !other) {
                // 移动 联通
                params.add("%移动%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            // With one carrier plus "other", only the two unchecked carriers are excluded, so that
            // carrier's rows and non-carrier rows both pass.
            if (telecom && !mobile && !unicom && other) {
                // 电信 国内
                params.add("%联通%");
                params.add("%移动%");
                // Here the patterns are the two unchecked carriers, so a row naming telecom or no
                // carrier passes, and one naming mobile or unicom is dropped.
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            if (!telecom && mobile && !unicom && other) {
                // 移动 国内
                params.add("%联通%");
                params.add("%电信%");
                // For mobile plus other the excluded patterns are unicom then telecom, filling the
                // two ? marks in that order.
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            if (!telecom && !mobile && unicom && other) {
                // 联通 国内
                params.add("%移动%");
                params.add("%电信%");
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            // Only the province test is outside the parentheses; a row passes if it names any of
            // the three, and rows naming none are dropped.
            if (telecom && mobile && unicom && !other) {
                // 移动 电信 联通
                params.add("%移动%");
                params.add("%电信%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (telecom && mobile && !unicom && other) {
                // 移动 电信 国内
                params.add("%移动%");
                params.add("%电信%");
                params.add("%联通%");
                // With two carriers plus other, the OR lets a row through when it names a checked
                // carrier, even alongside the unchecked one, or when it avoids the unchecked
                // carrier entirely.
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            if (telecom && !mobile && unicom && other) {
                // 电信 联通 国内
                params.add("%电信%");
                params.add("%联通%");
                // Here mobile is the unchecked carrier, so its pattern goes last to fill the
                // closing NOT LIKE mark.
                params.add("%移动%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            if (!telecom && mobile && unicom && other) {
                // 移动 联通 国内
                params.add("%移动%");
                // Here telecom is the unchecked carrier, so its pattern is the one that goes last.
                params.add("%联通%");
                params.add("%电信%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            // 合并基础的SQL查询语句和附加条件，形成最终的SQL语句
            var sql = QueryBuilder.concat("SELECT * FROM dyn_tbl WHERE desc_province = ?", condition);
            // Logged on every click at error level; the statement shows only ? marks, not the
            // province or patterns.
            Log.e(ServiceDbHelper.TAG, sql);

            // 将列表转换为字符串数组，以便传递给rawQuery()方法
            String[] selects = new String[params.size()];

            // There is one entry per ? in the statement, in the same order. For example, mobile
            // plus unicom gives [province, "%移动%", "%联通%"].
            for (int s = 0; s < selects.length; s++) {
                selects[s] = params.get(s);
            }
            // 使用rawQuery()执行查询
            Cursor cursor = db.database.rawQuery(sql, selects);

            // 存储查询结果
            List<DynTbl> dynTbls = new ArrayList<>();

            // 遍历查询结果，处理每一行数据
            while (cursor.moveToNext()) {
                // An empty result skips this loop, leaving dynTbls empty.
                var dynTbl = new DynTbl();

                // Only these three columns are read. getColumnIndexOrThrow throws
                // IllegalArgumentException if the query lacks one.
                dynTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));

                dynTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));

                // avable is the only numeric column read here; the mapping below compares it with
                // 1.
                dynTbl.avable = cursor.getInt(cursor.getColumnIndexOrThrow("avable"));

                dynTbls.add(dynTbl);
            }
            // Closing here comes after every row is copied into a DynTbl, and the RouteBeans below
            // are built only from those copies.
            cursor.close();
            for (DynTbl dynTbl : dynTbls) {
                // desc_common serves as both the label and the identifier here. Only avable == 1
                // maps to true; any other value maps to false.
                routes.add(new RouteBean(dynTbl.descCommon, false, dynTbl.descCommon, dynTbl.avable == 1));
            }
        } else {
            // 静态站
            String condition = "";
            // This branch builds the same conditions and parameter order as the dynamic branch, so
            // change both together.
            var db = activity.database;
            // These flags are read just as in the dynamic branch, with trafficChecked as telecom
            // and uniconChecked as unicom.
            boolean telecom = activity.trafficChecked;
            boolean unicom = activity.uniconChecked;
            boolean mobile = activity.mobileChecked;
            boolean other = activity.otherChecked;
            List<String> params = new ArrayList<>();
            params.add(bean.name);
            // For example, telecom alone binds [province, "%电信%"], exactly as in the dynamic
            // branch.
            if (telecom && !mobile && !unicom && !other) {
                params.add("%电信%");
                condition = " AND desc_common LIKE ?";
            }
            if (!telecom && mobile && !unicom && !other) {
                params.add("%移动%");
                condition = " AND desc_common LIKE ?";
            }
            if (!telecom && !mobile && unicom && !other) {
                params.add("%联通%");
                condition = " AND desc_common LIKE ?";
            }
            if (!telecom && !mobile && !unicom && other) {
                params.add("%联通%");
                params.add("%移动%");
                params.add("%电信%");
                condition = " AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? ";
            }
            if (telecom && mobile && !unicom && !other) {
                // 移动电信
                params.add("%电信%");
                params.add("%移动%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (telecom && !mobile && unicom && !other) {
                params.add("%电信%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (!telecom && mobile && unicom && !other) {
                params.add("%移动%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (telecom && !mobile && !unicom && other) {
                // 电信 国内
                params.add("%联通%");
                params.add("%移动%");
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            if (!telecom && mobile && !unicom && other) {
                // 移动 国内
                params.add("%联通%");
                params.add("%电信%");
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            if (!telecom && !mobile && unicom && other) {
                // 联通 国内
                params.add("%移动%");
                params.add("%电信%");
                condition = " AND (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
            }
            if (telecom && mobile && unicom && !other) {
                params.add("%移动%");
                params.add("%电信%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common LIKE ?)";
            }
            if (telecom && mobile && !unicom && other) {
                // 移动 电信 国内
                params.add("%移动%");
                params.add("%电信%");
                params.add("%联通%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            if (telecom && !mobile && unicom && other) {
                // 电信 联通 国内
                params.add("%电信%");
                params.add("%联通%");
                params.add("%移动%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            if (!telecom && mobile && unicom && other) { // 移动 联通 国内
                params.add("%移动%");
                params.add("%联通%");
                params.add("%电信%");
                condition = " AND (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
            }
            // Only the table name differs from the dynamic statement; desc_province = ? is again
            // the first mark.
            var sql = QueryBuilder.concat("SELECT * FROM static_tbl WHERE desc_province = ?", condition);
            Log.e(ServiceDbHelper.TAG, sql);

            // 将列表转换为字符串数组，以便传递给rawQuery()方法
            String[] selects = new String[params.size()];

            for (int s = 0; s < selects.length; s++) {
                selects[s] = params.get(s);
            }
            // Binding is positional: selects[0] fills desc_province = ? and the remaining entries
            // fill the marks of condition in order.
            Cursor cursor = db.database.rawQuery(sql, selects);

            List<StaticTbl> staticTbls = new ArrayList<>();
            // 遍历Cursor，将数据填充到StaticTbl对象列表中
            while (cursor.moveToNext()) {
                // A new StaticTbl per row; the column indexes looked up next depend only on the
                // query, so they come out the same on every pass.
                var staticTbl = new StaticTbl();

                // 获取列的索引
                int id_hash_index = cursor.getColumnIndexOrThrow("id_hash");
                int desc_common_index = cursor.getColumnIndexOrThrow("desc_common");
                int desc_province_index = cursor.getColumnIndexOrThrow("desc_province"); // 省份索引
                int bandwidth_max_index = cursor.getColumnIndexOrThrow("bandwidth_max");
                int bw_1_index = cursor.getColumnIndexOrThrow("bw_1");
                int bw_3_index = cursor.getColumnIndexOrThrow("bw_3");
                int bw_5_index = cursor.getColumnIndexOrThrow("bw_5");

                staticTbl.idHash = cursor.getString(id_hash_index);
                staticTbl.descCommon = cursor.getString(desc_common_index);
                staticTbl.descProvince = cursor.getString(desc_province_index);
                staticTbl.bandWidthMax = cursor.getInt(bandwidth_max_index);
                // The three bw columns are read as floats, while bandwidth_max is read as an int.
                staticTbl.bw1 = cursor.getFloat(bw_1_index);
                staticTbl.bw3 = cursor.getFloat(bw_3_index);
                staticTbl.bw5 = cursor.getFloat(bw_5_index);

                staticTbls.add(staticTbl);
            }
            // Closed once all rows are copied; nothing below reads the cursor.
            cursor.close();
            for (StaticTbl staticTbl : staticTbls) {
                // Static rows use idHash as the identifier and always pass true, unlike dynamic
                // rows.
                routes.add(new RouteBean(staticTbl.descCommon, false, staticTbl.idHash, true));
            }
        }
        // 只保留当前点击的省份为选中状态
        for (RouteBean val : activity.firstAdapter.items) {
            // Clear every row before marking the clicked one, so only one province is checked at a
            // time.
            val.isCheck = false;
        }
        // bean is the item object itself, so this change shows up in firstAdapter.items.
        bean.isCheck = true;
        // A full refresh is used because the row that was checked before, wherever it sits,
        // changed too.
        activity.firstAdapter.notifyDataSetChanged();
        // This replaces the second list outright. When no row matches, it becomes empty.
        activity.secondAdapter.setItems(routes);
        // Record the province whose routes are now shown.
        activity.selectedArea = bean.name;
    }

    public ProvinceItemClickListener(RouteActivity routeActivity) {
        activity = routeActivity;
    }
}
