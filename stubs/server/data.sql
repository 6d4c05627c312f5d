-- Route data of the server stand-in. static_tbl, dyn_tbl and site_nav become srvs-en.db.gz and
-- srvs-red.db.gz; node_cfg (what a route's config request answers) stays on the server.
CREATE TABLE static_tbl (id_hash TEXT PRIMARY KEY, desc_common TEXT, desc_province TEXT,
  bandwidth_max INTEGER, bw_1 REAL, bw_3 REAL, bw_5 REAL,
  intl_google INTEGER, intl_twitter INTEGER, intl_telegram INTEGER, cn_bilibili INTEGER,
  cn_iqiyi INTEGER, us_bbc_iplayer INTEGER, intl_bbc INTEGER, usa_netflix INTEGER, usa_hulu INTEGER,
  hk_tvb INTEGER, hk_now_tv INTEGER, tw_netflix INTEGER, tw_ani_gamer_com_tv INTEGER,
  jp_netflix INTEGER, jp_abema_tv INTEGER, sga_fox_plus INTEGER);
INSERT INTO static_tbl VALUES
 ('s01', '上海电信01', '上海', 100, 35.5, 42.0, 40.1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0),
 ('s02', '上海电信02', '上海', 100, 95.0, 96.5, 94.0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
 ('s03', '北京联通01', '北京', 200, 20.0, 18.5, 22.0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
 ('s04', '广东移动01', '广东', 100, 91.0, 93.0, 92.5, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
 ('s05', '香港HKT01', '香港', 500, 10.0, 12.0, 11.0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0),
 ('s06', '日本IIJ01', '日本', 300, 55.0, 60.0, 58.0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0),
 ('s07', '美国Cogent01', '美国', 1000, 30.0, 97.0, 88.0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0),
 ('s08', '台湾HiNet01', '台湾', 200, 40.0, 45.0, 43.0, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0),
 ('s09', '新加坡SingTel01', '新加坡', 200, 25.0, 28.0, 26.0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1);
CREATE TABLE dyn_tbl (desc_common TEXT PRIMARY KEY, desc_province TEXT, avable INTEGER);
INSERT INTO dyn_tbl VALUES
 ('江苏电信动态01', '江苏', 1),
 ('江苏电信动态02', '江苏', 0),
 ('四川移动动态01', '四川', 1),
 ('山东联通动态01', '山东', 1),
 ('山东联通动态02', '山东', 0),
 ('台湾HiNet动态01', '台湾', 1),
 ('美国Comcast动态01', '美国', 1);
CREATE TABLE site_nav (site_type TEXT, site_nav TEXT, site_desc TEXT, url TEXT);
INSERT INTO site_nav VALUES
 ('国际常用', 'intl_google', 'Google', 'https://www.google.com'),
 ('国际常用', 'intl_twitter', 'Twitter', 'https://twitter.com'),
 ('国际常用', 'intl_telegram', 'Telegram', 'https://telegram.org'),
 ('中国常用', 'cn_bilibili', '哔哩哔哩', 'https://www.bilibili.com'),
 ('中国常用', 'cn_iqiyi', '爱奇艺', 'https://www.iqiyi.com'),
 ('英国常用', 'us_bbc_iplayer', 'BBC iPlayer', 'https://www.bbc.co.uk/iplayer'),
 ('英国常用', 'intl_bbc', 'BBC', 'https://www.bbc.com'),
 ('美国常用', 'usa_netflix', 'Netflix', 'https://www.netflix.com'),
 ('美国常用', 'usa_hulu', 'Hulu', 'https://www.hulu.com'),
 ('香港常用', 'hk_tvb', 'TVB', 'https://www.tvb.com'),
 ('香港常用', 'hk_now_tv', 'Now TV', 'https://www.nowtv.com'),
 ('台湾常用', 'tw_netflix', 'Netflix 台湾', 'https://www.netflix.com/tw'),
 ('台湾常用', 'tw_ani_gamer_com_tv', '动画疯', 'https://ani.gamer.com.tw'),
 ('日本常用', 'jp_netflix', 'Netflix 日本', 'https://www.netflix.com/jp'),
 ('日本常用', 'jp_abema_tv', 'AbemaTV', 'https://abema.tv'),
 ('新加坡常用', 'sga_fox_plus', 'Fox+', 'https://www.foxplus.com');
-- Route configs, by target: a static route's id_hash, a dynamic route's desc_common, or a carrier
-- line (ctmr, cmmr, cumr). Addresses are of the documentation ranges, but cumr's real_ip, which is
-- in a mainland block of ip_region.txt (the VPN stand-in never contacts it).
CREATE TABLE node_cfg (target TEXT PRIMARY KEY, server TEXT, real_ip TEXT, ss_port INTEGER,
  ss_key TEXT, dns TEXT);
INSERT INTO node_cfg VALUES
 ('s01', '203.0.113.11', '198.51.100.11', 8388, 'k-s01', '198.51.100.53'),
 ('s02', '203.0.113.12', '198.51.100.12', 8388, 'k-s02', '198.51.100.53'),
 ('s03', '203.0.113.13', '198.51.100.13', 8388, 'k-s03', '198.51.100.53'),
 ('s04', '203.0.113.14', '198.51.100.14', 8388, 'k-s04', '198.51.100.53'),
 ('s05', '203.0.113.15', '198.51.100.15', 8388, 'k-s05', '198.51.100.53'),
 ('s06', '203.0.113.16', '198.51.100.16', 8388, 'k-s06', '198.51.100.53'),
 ('s07', '203.0.113.17', '198.51.100.17', 8388, 'k-s07', '198.51.100.53'),
 ('s08', '203.0.113.18', '198.51.100.18', 8388, 'k-s08', '198.51.100.53'),
 ('s09', '203.0.113.19', '198.51.100.19', 8388, 'k-s09', '198.51.100.53'),
 ('江苏电信动态01', '203.0.113.21', '198.51.100.21', 8389, 'k-d01', '198.51.100.53'),
 ('江苏电信动态02', '203.0.113.22', '198.51.100.22', 8389, 'k-d02', '198.51.100.53'),
 ('四川移动动态01', '203.0.113.23', '198.51.100.23', 8389, 'k-d03', '198.51.100.53'),
 ('山东联通动态01', '203.0.113.24', '198.51.100.24', 8389, 'k-d04', '198.51.100.53'),
 ('山东联通动态02', '203.0.113.25', '198.51.100.25', 8389, 'k-d05', '198.51.100.53'),
 ('台湾HiNet动态01', '203.0.113.26', '198.51.100.26', 8389, 'k-d06', '198.51.100.53'),
 ('美国Comcast动态01', '203.0.113.27', '198.51.100.27', 8389, 'k-d07', '198.51.100.53'),
 ('ctmr', '203.0.113.31', '198.51.100.31', 8390, 'k-ct', '198.51.100.53'),
 ('cmmr', '203.0.113.32', '198.51.100.32', 8390, 'k-cm', '198.51.100.53'),
 ('cumr', '203.0.113.33', '202.106.0.20', 8390, 'k-cu', '198.51.100.53');
