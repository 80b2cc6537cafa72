package com.ixtevia.BuBuCompany;

public final class R {
    public static final class attr {
        public static final int adUnitId = 2130771976;
        public static final int allowcall = 2130771971;
        public static final int appcode = 2130771968;
        public static final int backgroundColor = 2130771977;
        public static final int bannerHeight = 2130771975;
        public static final int dynamicReloadInterval = 2130771972;
        public static final int effect = 2130771969;
        public static final int gps = 2130771970;
        public static final int keywords = 2130771980;
        public static final int primaryTextColor = 2130771978;
        public static final int refreshInterval = 2130771981;
        public static final int reloadInterval = 2130771973;
        public static final int secondaryTextColor = 2130771979;
        public static final int threadPriority = 2130771974;
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }
    
    public static final class styleable {
        public static final int[] com_fsn_cauly_CaulyAdView = {R.attr.appcode, R.attr.effect, R.attr.gps, R.attr.allowcall, R.attr.dynamicReloadInterval, R.attr.reloadInterval, R.attr.threadPriority, R.attr.bannerHeight};
        public static final int com_fsn_cauly_CaulyAdView_allowcall = 3;
        public static final int com_fsn_cauly_CaulyAdView_appcode = 0;
        public static final int com_fsn_cauly_CaulyAdView_bannerHeight = 7;
        public static final int com_fsn_cauly_CaulyAdView_dynamicReloadInterval = 4;
        public static final int com_fsn_cauly_CaulyAdView_effect = 1;
        public static final int com_fsn_cauly_CaulyAdView_gps = 2;
        public static final int com_fsn_cauly_CaulyAdView_reloadInterval = 5;
        public static final int com_fsn_cauly_CaulyAdView_threadPriority = 6;
        public static final int[] com_google_ads_AdView = {R.attr.adUnitId, R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.secondaryTextColor, R.attr.keywords, R.attr.refreshInterval};
        public static final int com_google_ads_AdView_adUnitId = 0;
        public static final int com_google_ads_AdView_backgroundColor = 1;
        public static final int com_google_ads_AdView_keywords = 4;
        public static final int com_google_ads_AdView_primaryTextColor = 2;
        public static final int com_google_ads_AdView_refreshInterval = 5;
        public static final int com_google_ads_AdView_secondaryTextColor = 3;
    }

    public static final class string {
        public static final int app_name = 2130903040;
    }
}
