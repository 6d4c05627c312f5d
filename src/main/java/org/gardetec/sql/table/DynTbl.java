/*
 * Plain data holder: one public int and two description strings.
 */
package org.gardetec.sql.table;

/**
 * 高频更新表
 */
public class DynTbl {
    public int avable;
    public String descCommon, descProvince;
}
