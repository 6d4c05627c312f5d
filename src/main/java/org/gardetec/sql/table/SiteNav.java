package org.gardetec.sql.table;

/**
 * 网站导航
 */
public class SiteNav {
    // 站点分类
    public String siteType;
    // 站点名称
    public String siteNav;
    // 站点描述
    public String siteDesc;
    // 站点地址
    public String url;
}
