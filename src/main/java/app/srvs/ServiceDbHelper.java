/*
 * Reads a prebuilt SQLite file of static entries, dynamic entries and site navigation rows, and
 * maps each row into a StaticTbl, DynTbl or SiteNav object. Callers get one shared helper from
 * getInstance, then must call openDatabase to open the file at dbPath into the database field
 * before running any query. Every query reads that field, not the helper's own "srvs" database.
 * The carrier-filter queries turn four boolean flags into a single WHERE clause with bound LIKE
 * patterns, while the random lookups pick one StaticTbl either in Java or through SQLite's
 * RANDOM(). close shuts both the opened file and the helper.
 */
package app.srvs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.callback.StringListUtils;

import app.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.gardetec.sql.table.DynTbl;
import org.gardetec.sql.table.SiteNav;
import org.gardetec.sql.table.StaticTbl;

public final class ServiceDbHelper extends SQLiteOpenHelper {

	/**
	 * Shared by all callers once getInstance has run. close does not clear it, so later calls
	 * return the same object, and it needs openDatabase again before any query.
	 */
	public static ServiceDbHelper instance;
	public static final String TAG = ServiceDbHelper.class.getSimpleName();
	/**
	 * Guards only the null check and creation in getInstance; the query methods do not synchronize
	 * on it.
	 */
	public static Object LOCK = new Object();
	/**
	 * Stays null until openDatabase runs, and every query method dereferences it directly.
	 */
	public SQLiteDatabase database;
	/**
	 * Path of an existing database file that openDatabase opens; it is fixed by whichever
	 * getInstance call creates the instance.
	 */
	public String dbPath;
    
	public ServiceDbHelper(Context context, String dbPath) {
		// The name "srvs" and version 1 only matter if the helper's own getReadableDatabase or
		// getWritableDatabase is used; the queries below go through database instead.
		super(context, "srvs", null, 1);
		this.dbPath = dbPath;
	}
	
	/**
	 * Lazily builds the single instance under LOCK; once it exists, the context and dbPath passed
	 * on later calls are ignored.
	 */
	public static ServiceDbHelper getInstance(Context context, String dbPath) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new ServiceDbHelper(context, dbPath);
			}
		}
		return instance;
	}
	
	/**
	 * 随机出一个staticTbl
	 */
	public final StaticTbl getRandomStaticTbl() {
		// nextInt(Integer.MAX_VALUE) yields 0 to Integer.MAX_VALUE - 1, so the modulo below never
		// goes negative.
		int index = new Random().nextInt(Integer.MAX_VALUE);
		
		// Loads every row of the table into memory, and the pick happens in Java afterwards.
		Cursor cursor  = database.rawQuery("SELECT * FROM static_tbl", new String[]{});
		List<StaticTbl> staticList = new ArrayList<StaticTbl>();
		while (cursor.moveToNext()) {
			StaticTbl staticTbl = new StaticTbl();
			staticTbl.idHash = cursor.getString(cursor.getColumnIndexOrThrow("id_hash"));
			staticTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));
			staticTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));
			staticTbl.bandWidthMax = cursor.getInt(cursor.getColumnIndexOrThrow("bandwidth_max"));
			staticTbl.bw1 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_1"));
			staticTbl.bw3 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_3"));
			staticTbl.bw5 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_5"));
			staticList.add(staticTbl);
		}
		cursor.close();
		// The chosen row is index modulo row count: with index 17 and 5 rows, 17 % 5 = 2 picks the
		// third row. An empty table returns null before any modulo by zero.
		return staticList.size() != 0 ? staticList.get(index % staticList.size()) : null;
	}
	
	/**
	 * 随机出一个staticTbl
	 * 使用sqlite的随机函数random
	 */
	public final StaticTbl getRandomStaticTblByProvince(String province) {
		
		// Ordering by RANDOM() with limit 1 lets SQLite do the choosing, so at most one row comes
		// back, and only an exact desc_province match qualifies.
		Cursor cursor  = database.rawQuery("SELECT * FROM static_tbl WHERE desc_province = ? ORDER BY RANDOM() limit 1", new String[]{province});
		List<StaticTbl> staticList = new ArrayList<StaticTbl>();
		while (cursor.moveToNext()) {
			StaticTbl staticTbl = new StaticTbl();
			staticTbl.idHash = cursor.getString(cursor.getColumnIndexOrThrow("id_hash"));
			staticTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));
			staticTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));
			staticTbl.bandWidthMax = cursor.getInt(cursor.getColumnIndexOrThrow("bandwidth_max"));
			staticTbl.bw1 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_1"));
			staticTbl.bw3 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_3"));
			staticTbl.bw5 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_5"));
			staticList.add(staticTbl);
		}
		cursor.close();
		// Returns null when no row has that province.
		return staticList.size() != 0 ? staticList.get(0) : null;
	}
	
	@Override
	public final synchronized void close() {
		if (database != null) {
			database.close();
		}
		super.close();
	}
	
	/**
	 * 查询dyn_tbl表
	 */
	public final List<DynTbl> queryDynTbls(boolean telecomFlag, boolean unicomFlag, boolean mobileFlag,  boolean excludeFlag) {
		
		// Parameters come in the order telecom, unicom, mobile, exclude, which differs from the
		// order the conditions below test them. Each branch fixes all four flags, so at most one
		// branch matches. With all four false or all four true, sql stays empty and every dyn_tbl
		// row is returned.
		List<String> args = new ArrayList<String>();
		String sql = "";
		// Without excludeFlag, the chosen flags become LIKE patterns joined by OR.
		if (telecomFlag && !mobileFlag && !unicomFlag && !excludeFlag)  { //第一个条件
			sql = "WHERE desc_common LIKE ?";
			args.add("%电信%");
		}
		if (!telecomFlag && mobileFlag && !unicomFlag && !excludeFlag) { //第二个条件
			sql = "WHERE desc_common LIKE ?";
			args.add("%移动%");
		}
		if (!telecomFlag && !mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ?";
			args.add("%联通%");
		}
		// excludeFlag alone drops rows whose desc_common contains any of the three patterns.
		if (!telecomFlag && !mobileFlag && !unicomFlag && excludeFlag) {
			sql = "WHERE desc_common NOT LIKE ? AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? ";
			StringListUtils.addStrings(args, "%联通%", "%移动%", "%电信%");
		}
		// Example: telecomFlag and mobileFlag alone give "WHERE desc_common LIKE ? OR desc_common
		// LIKE ?" with args added in the same order as the placeholders.
		if (telecomFlag && mobileFlag && !unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%电信%");
			args.add("%移动%");
		}
		if (telecomFlag && !mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%电信%");
			args.add("%联通%");
		}
		if (!telecomFlag && mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%移动%");
			args.add("%联通%");
		}
		// A single flag plus excludeFlag keeps rows matching neither of the other two patterns;
		// the flag's own pattern is not bound.
		if (telecomFlag && !mobileFlag && !unicomFlag && excludeFlag) {//排除联通和移动
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%联通%");
			args.add("%移动%");
		}
		if (!telecomFlag && mobileFlag && !unicomFlag && excludeFlag) {//排除联通和电信
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%联通%");
			args.add("%电信%");
		}
		if (!telecomFlag && !mobileFlag && unicomFlag && excludeFlag) { //排除移动和电信
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%移动%");
			args.add("%电信%");
		}
		if (telecomFlag && mobileFlag && unicomFlag && !excludeFlag) { //三家都要
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%电信%", "%联通%");
		}
		// Two flags plus excludeFlag give two LIKE patterns ORed with a NOT LIKE on the third, so
		// args are added in placeholder order, with the two included patterns first and the
		// excluded one last.
		if (telecomFlag && mobileFlag && !unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%电信%", "%联通%");
		}
		if (telecomFlag && !mobileFlag && unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%电信%", "%联通%", "%移动%");
		}
		if (!telecomFlag && mobileFlag && unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%联通%", "%电信%");
		}
		// In the no-filter case only the trailing space follows dyn_tbl, which is still valid SQL.
		sql = QueryBuilder.concat("SELECT * FROM dyn_tbl ", sql);
		// Logs the final statement at error level on every call.
		Log.e(TAG, sql);
		// rawQuery needs a String[] whose length equals the number of ? placeholders; an empty
		// array fits the no-filter case.
		String[] paramArr = new String[args.size()];
		for (int i  = 0; i < args.size(); i++) {
			paramArr[i] = args.get(i);
		}
		Cursor cursor  = database.rawQuery(sql, paramArr);
		List<DynTbl> dynList = new ArrayList<DynTbl>();
		while (cursor.moveToNext()) {
			DynTbl dynTbl = new DynTbl();
			// getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
			// the result.
			dynTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));
			dynTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));
			dynTbl.avable = cursor.getInt(cursor.getColumnIndexOrThrow("avable"));
			dynList.add(dynTbl);
		}
		cursor.close();

		return dynList;
	}
	
	/**
	 * 查询static_tbl表
	 */
	public final List<StaticTbl> queryStaticTbls(boolean telecomFlag, boolean unicomFlag, boolean mobileFlag,  boolean excludeFlag) {
		
		// Uses the same flag-to-clause mapping and parameter order as queryDynTbls, applied to
		// static_tbl; a change to one branch here needs the same change there.
		List<String> args = new ArrayList<String>();
		String sql = "";
		if (telecomFlag && !mobileFlag && !unicomFlag && !excludeFlag)  { //第一个条件
			sql = "WHERE desc_common LIKE ?";
			args.add("%电信%");
		}
		if (!telecomFlag && mobileFlag && !unicomFlag && !excludeFlag) { //第二个条件
			sql = "WHERE desc_common LIKE ?";
			args.add("%移动%");
		}
		if (!telecomFlag && !mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ?";
			args.add("%联通%");
		}
		if (!telecomFlag && !mobileFlag && !unicomFlag && excludeFlag) {
			sql = "WHERE desc_common NOT LIKE ? AND desc_common NOT LIKE ? AND desc_common NOT LIKE ? ";
			StringListUtils.addStrings(args, "%联通%", "%移动%", "%电信%");
		}
		if (telecomFlag && mobileFlag && !unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%电信%");
			args.add("%移动%");
		}
		if (telecomFlag && !mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%电信%");
			args.add("%联通%");
		}
		if (!telecomFlag && mobileFlag && unicomFlag && !excludeFlag) {
			sql = "WHERE desc_common LIKE ? OR desc_common LIKE ?";
			args.add("%移动%");
			args.add("%联通%");
		}
		if (telecomFlag && !mobileFlag && !unicomFlag && excludeFlag) {//排除联通和移动
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%联通%");
			args.add("%移动%");
		}
		if (!telecomFlag && mobileFlag && !unicomFlag && excludeFlag) {//排除联通和电信
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%联通%");
			args.add("%电信%");
		}
		if (!telecomFlag && !mobileFlag && unicomFlag && excludeFlag) { //排除移动和电信
			sql = "WHERE (desc_common NOT LIKE ? AND desc_common NOT LIKE ?)";
			args.add("%移动%");
			args.add("%电信%");
		}
		if (telecomFlag && mobileFlag && unicomFlag && !excludeFlag) { //三家都要
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%电信%", "%联通%");
		}
		if (telecomFlag && mobileFlag && !unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%电信%", "%联通%");
		}
		if (telecomFlag && !mobileFlag && unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%电信%", "%联通%", "%移动%");
		}
		if (!telecomFlag && mobileFlag && unicomFlag && excludeFlag) {
			sql = "WHERE (desc_common LIKE ? OR desc_common LIKE ? OR desc_common NOT LIKE ?)";
			StringListUtils.addStrings(args, "%移动%", "%联通%", "%电信%");
		}
		// As in queryDynTbls, an empty sql selects the whole table.
		sql = QueryBuilder.concat("SELECT * FROM static_tbl ", sql);
		Log.e(TAG, sql);
		String[] paramArr = new String[args.size()];
		for (int i  = 0; i < args.size(); i++) {
			paramArr[i] = args.get(i);
		}
		Cursor cursor  = database.rawQuery(sql, paramArr);
		List<StaticTbl> statics = new ArrayList<StaticTbl>();
		while (cursor.moveToNext()) {
			StaticTbl staticTbl = new StaticTbl();
			// This row mapping is repeated in getRandomStaticTbl, getRandomStaticTblByProvince and
			// queryStaticTblsByFields, so a column change touches all four.
			staticTbl.idHash = cursor.getString(cursor.getColumnIndexOrThrow("id_hash"));
			staticTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));
			staticTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));
			staticTbl.bandWidthMax = cursor.getInt(cursor.getColumnIndexOrThrow("bandwidth_max"));
			staticTbl.bw1 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_1"));
			staticTbl.bw3 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_3"));
			staticTbl.bw5 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_5"));
			statics.add(staticTbl);
		}
		cursor.close();

		return statics;
	}
	
	/**
	 * 查询给定字段都为1的static_tbl记录
	 */
	public final List<StaticTbl> queryStaticTblsByFields(List<String> fields) {
		// Field names are spliced into the SQL text because column names cannot be bound; only the
		// values are passed as parameters.
		String condition = "";
		// Example: ["a", "b"] builds "a = ? and b = ?". The last field is recognised by its index,
		// so no trailing "and" is left.
		for (String field : fields) {
			if (fields.indexOf(field) != (fields.size() - 1))
				condition = QueryBuilder.concat(condition, field, " = ? and ");
			else
				condition = QueryBuilder.concat(condition, field, " = ?");
		}
		// One "1" is bound per field, matching the placeholder count.
		String[] args = new String[fields.size()];
		for (int i = 0; i < fields.size(); i++) {	
			args[i] = "1";
		}
		String sql = QueryBuilder.concat("SELECT * FROM static_tbl WHERE ", condition);
		Cursor cursor  = database.rawQuery(sql, args);
		List<StaticTbl> statics = new ArrayList<StaticTbl>();
		while (cursor.moveToNext()) {
			StaticTbl staticTbl = new StaticTbl();
			staticTbl.idHash = cursor.getString(cursor.getColumnIndexOrThrow("id_hash"));
			staticTbl.descCommon = cursor.getString(cursor.getColumnIndexOrThrow("desc_common"));
			staticTbl.descProvince = cursor.getString(cursor.getColumnIndexOrThrow("desc_province"));
			staticTbl.bandWidthMax = cursor.getInt(cursor.getColumnIndexOrThrow("bandwidth_max"));
			staticTbl.bw1 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_1"));
			staticTbl.bw3 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_3"));
			staticTbl.bw5 = cursor.getFloat(cursor.getColumnIndexOrThrow("bw_5"));
			statics.add(staticTbl);
		}
		cursor.close();

		return statics;
	}


	/**
	 * get site navs
	 */
	public final List<SiteNav> getSiteNavs() {
		// With no placeholders, a null selectionArgs is enough.
		Cursor cursor  = database.rawQuery("SELECT * FROM site_nav", null);
		List<SiteNav> siteList = new ArrayList<SiteNav>();
		while (cursor.moveToNext()) {
			SiteNav siteNav = new SiteNav();
			siteNav.siteNav = cursor.getString(cursor.getColumnIndexOrThrow("site_nav"));
			siteNav.siteDesc = cursor.getString(cursor.getColumnIndexOrThrow("site_desc"));
			siteNav.siteType = cursor.getString(cursor.getColumnIndexOrThrow("site_type"));
			siteNav.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
			siteList.add(siteNav);

		}
		cursor.close();

		return siteList;
	}

	/**
	 * Must run before any query method, since database stays null until here. OPEN_READWRITE
	 * comes without CREATE_IF_NECESSARY, so the file at dbPath has to exist already.
	 */
	public final void openDatabase() {
		database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	/**
	 * Runs only when SQLiteOpenHelper creates its own "srvs" database; the tables read here are
	 * expected to exist already in the file at dbPath.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		
	}

	/**
	 * Not involved in opening dbPath, because openDatabase bypasses the helper's versioning.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
}
