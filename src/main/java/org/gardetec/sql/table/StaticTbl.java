/*
 * Plain data holder of public fields with no behaviour: an idHash string, a long run of boolean
 * flags, one int bandWidthMax, two description strings and three floats. Every field keeps its
 * Java default until a caller sets it, so the flags start false, the numbers start at zero and the
 * strings start null.
 */
package org.gardetec.sql.table;

/**
 * 静态表
 */
public class StaticTbl {
    public String idHash;
    public boolean hkNowTv;
    public boolean twNetflix;
    public boolean jpNetflix;
    public boolean sgaFoxPlus;
    public boolean hkFoxPlusNowTv;
    public boolean twFoxPlusCht;
    public boolean intlFoxPlusGlobe;
    public boolean usaNetflix;
    public boolean usaDisneyPlus;
    public boolean usaHulu;
    public boolean usaAmazonPrime;
    public boolean usaYoutubeTv;
    public boolean hkMyTv;
    public boolean hkTvb;
    public boolean hkViuTv;
    public boolean hkHkTv;
    public boolean hkBilibiliGat;
    public boolean twAniGamerComTv;
    public boolean jpAbemaTv;
    public boolean jpDmmGames;
    public boolean usBbcIplayer;
    public boolean intlLineTv;
    public boolean jpNiconico;
    public boolean jpHappyou;
    public boolean intlBbc;
    /**
     * The only int field in the class; it starts at zero like the floats below.
     */
    public int bandWidthMax;
    public boolean intlHboEurope;
    public boolean intlHboAsian;
    public boolean intlHboUs;
    public boolean cnTudou;
    public boolean cnZhangYuTv;
    public boolean cnYouku;
    public boolean cnPpTv;
    public boolean cnIqiyi;
    public boolean cnMgTv;
    public boolean cnChinaunicomd;
    public boolean cnChinatelecomd;
    public boolean cnChinamobiled;
    public boolean cnStudy163;
    public boolean cnKugou;
    public boolean cnAcfun;
    public boolean cnXiami;
    public boolean cnBilibili;
    public boolean cnMusic163;
    public boolean cnImooc;
    public boolean cnYqq;
    public boolean cnVqq;
    public boolean cnQiucaiLive;
    public boolean intlXvideos;
    public boolean intlPornhub;
    public boolean intlPixiv;
    public boolean intlSpotify;
    public boolean intlInstagram;
    public boolean intlFacebook;
    public boolean intlTelegram;
    public boolean intlTumblr;
    public boolean intlTwitter;
    public boolean intlGoogle;
    public boolean intlOrignip;
    /**
     * The same two description fields, with the same names, also sit in DynTbl.
     */
    public String descCommon, descProvince;
    public float bw1, bw3, bw5;
}
