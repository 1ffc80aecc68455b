/*
 * Holds a fixed catalogue of shortcut targets. Each constant pairs a display label with a URL
 * scheme or an activity class and the package name of the app it opens. Entries with hasDetail set
 * also carry a prompt for one piece of user input. The constructor only stores its eleven
 * arguments, and the getters read them back. The setters write to the shared enum constants, so a
 * change made through them is seen by every reader of that constant in the same process.
 */
package com.velmetia.kyshortcut.AddAction.Deving;

/**
 * Every constant passes an empty des, an img of 0, and empty action, extraKey and extraValue. Any
 * code that reads these getters gets those defaults for every entry unless a setter has changed
 * them.
 */
public enum SDKAppUrlSchemeEnum {
    /**
     * Arguments are positional and follow the constructor order: name, des, img, urlScheme,
     * apkName, hasDetail, hint, action, extraKey, extraValue, jumpActivity. A new constant must
     * supply all eleven in that order.
     */
    US_PDD_list("拼多多订单", "", 0, "pinduoduo://com.xunmeng.pinduoduo/orders.html", "com.xunmeng.pinduoduo", false, "", "", "", "", ""),
    /**
     * Entries with hasDetail true have a non-empty hint, and most of their urlScheme strings hold
     * a %s slot for the entered text. Entries with hasDetail false have no %s anywhere in their
     * urlScheme.
     */
    US_PDD_Search("拼多多搜索", "", 0, "pinduoduo://com.xunmeng.pinduoduo/search_result.html?search_key=%s", "com.xunmeng.pinduoduo", true, "请输入商品名称", "", "", "", ""),
    US_PDD_BY("百亿补贴", "", 0, "pinduoduo://com.xunmeng.pinduoduo/brand_activity_search_result.html?ten_billion_scene=&query=补贴搜索", "com.xunmeng.pinduoduo", false, "", "", "", "", ""),

    US_XHS_1("普通搜索", "", 0, "xhsdiscover://search/result?keyword=%s", "com.xingin.xhs", true, "请输入关键字", "", "", "", ""),
    US_XHS_2("商品搜索", "", 0, "xhsdiscover://instore_search/result?keyword=%s", "com.xingin.xhs", true, "请输入关键字", "", "", "", ""),
    US_XHS_3("用户主页", "", 0, "xhsdiscover://user/%s", "com.xingin.xhs", true, "请输入用户ID", "", "", "", ""),
    US_XHS_4("话题", "", 0, "xhsdiscover://topic/v2/%s", "com.xingin.xhs", true, "请输入话题ID", "", "", "", ""),
    US_XHS_5("笔记", "", 0, "xhsdiscover://item/%s", "com.xingin.xhs", true, "请输入笔记ID", "", "", "", ""),

    US_DZ_Search("搜索", "", 0, "dianping://shoplist/search?keyword=%s", "com.dianping.v1", true, "请输入关键字", "", "", "", ""),

    US_DD_Ka("钉钉打卡", "", 0, "dingtalk://dingtalkclient/page/link?+https://attend.dingtalk.com/attend/index.html?corpId=YOUR_CORP_ID#/", "com.alibaba.android.rimet", false, "", "", "", "", ""),

    US_KA_0("酷安搜索", "", 0, "coolmarket://com.coolapk.market/search", "com.coolapk.market", false, "", "", "", "", ""),
    US_KA_1("新上架应用", "", 0, "coolmarket://com.coolapk.market/apk/newestList", "com.coolapk.market", false, "", "", "", "", ""),
    US_KA_2("编辑精选", "", 0, "coolmarket://com.coolapk.market/page?url=V8_ZHUANTI_20180327", "com.coolapk.market", false, "", "", "", "", ""),
    US_KA_3("每日热闻", "", 0, "coolmarket://com.coolapk.market/page?url=V8_JINRI_NEWS", "com.coolapk.market", false, "", "", "", "", ""),
    US_KA_4("应用管理", "", 0, "coolmarket://com.coolapk.market/app_manager", "com.coolapk.market", false, "", "", "", "", ""),

    US_KA_5("酷图", "", 0, "coolmarket://com.coolapk.market/page?url=V9_HOME_TAB_COOLPIC", "com.coolapk.market", false, "", "", "", "", ""),
    US_KA_6("热榜", "", 0, "coolmarket://com.coolapk.market/page?url=V9_HOME_TAB_RANKING", "com.coolapk.market", false, "", "", "", "", ""),

    /**
     * The urlScheme here is empty and the target is given as a fully qualified activity class in
     * jumpActivity instead. This is one of two such entries; the other, US_KW_1, has hasDetail
     * false.
     */
    US_B_1("打开搜索页面", "", 0, "", "v.danmaku.bili", true, "请输入关键字", "", "", "", "com.bilibili.search.main.BiliMainSearchActivity"),

    US_ZH_Search("知乎搜索", "", 0, "zhihu://search?q=%s", "com.zhihu.android", true, "请输入关键字", "", "", "", ""),

    /**
     * This scheme uses the token %Search_word rather than %s for its input slot.
     */
    US_GD_Search("高德搜索", "", 0, "androidamap://keywordNavi?sourceApplication=softname&keyword=%Search_word&style=2", "com.autonavi.minimap", true, "请输入关键字", "", "", "", ""),
    US_GD_Gj("实时公交", "", 0, "amapuri://realtimeBus/home", "com.autonavi.minimap", false, "", "", "", "", ""),

    US_BDMAP_1("百度地图搜索", "", 0, "bdapp://map/geocoder?src=andr.baidu.openAPIdemo&address=%s", "com.baidu.BaiduMap", true, "请输入地址", "", "", "", ""),

    US_WB_Hot("微博热搜", "", 0, "weibointernational://hotsearch", "com.sina.weibo", false, "", "", "", "", ""),
    US_WB_Search1("微博搜索", "", 0, "sinaweibo://searchall?q=%s", "com.sina.weibo", true, "请输入关键字", "", "", "", ""),
    US_WB_Search2("搜索微博", "", 0, "moke:///search/statuses?query=%s", "com.sina.weibo", true, "请输入关键字", "", "", "", ""),
    US_WB_Search3("搜索用户", "", 0, "moke:///search/users?query=%s", "com.sina.weibo", true, "请输入关键字", "", "", "", ""),

    US_DB_Search("豆瓣搜索", "", 0, "douban://douban.com/search?q=%s", "com.douban.frodo", true, "请输入关键字", "", "", "", ""),

    US_YSF_1("扫一扫", "", 0, "upwallet://native/scanCode", "com.unionpay", false, "", "", "", "", ""),
    US_YSF_2("付款码", "", 0, "upwallet://native/codepay", "com.unionpay", false, "", "", "", "", ""),
    US_YSF_3("信用卡还款", "", 0, "upwallet://rn/rncredit", "com.unionpay", false, "", "", "", "", ""),
    US_YSF_4("乘车码", "", 0, "upwallet://rn/rnhtmlridingcode", "com.unionpay", false, "", "", "", "", ""),
    /**
     * The redirect URI inside this scheme is already percent-encoded, so its % signs are part of
     * the URL itself and are not input slots.
     */
    US_YSF_5("签到", "", 0, "upwallet://html/open.95516.com/s/open/html/oauth.html?responseType=code&scope=upapi_quick&appId=YOUR_APP_ID&state=YOUR_STATE&redirectUri=https%3A%2F%2Fyouhui.95516.com%2Fnewsign%2Funionpay%2Foauth", "com.unionpay", false, "", "", "", "", ""),

    US_JR_Detail("打开个人主页", "", 0, "snssdk143://profile?uid=%s", "com.ss.android.article.news", true, "请输入用户ID", "", "", "", ""),
    US_XY_Detail("打开宝贝页面", "", 0, "fleamarket://item?id=%s", "com.taobao.idlefish", true, "请输入宝贝ID", "", "", "", ""),
    US_KW_1("搜索", "", 0, "", "cn.kuwo.player", false, "", "", "", "", "cn.kuwo.player.activities.MainActivity"),
    US_WYY_1("每日推荐", "", 0, "orpheus://songrcmd", "com.netease.cloudmusic", false, "", "", "", "", ""),
    US_WYY_2("打开歌单", "", 0, "orpheus://playlist/%s", "com.netease.cloudmusic", true, "请输入歌单ID", "", "", "", ""),
    US_WYY_3("打开歌曲", "", 0, "orpheus://song/%s", "com.netease.cloudmusic", true, "请输入歌曲ID", "", "", "", ""),
    US_WYY_4("私人FM", "", 0, "orpheus://radio", "com.netease.cloudmusic", false, "", "", "", "", ""),
    US_WYY_5("搜索", "", 0, "orpheus://nm/search", "com.netease.cloudmusic", false, "", "", "", "", ""),

    US_KS_0("快手搜索","", 0, "kwai://search?keyword=%s", "com.smile.gifmaker", true, "请输入关键字", "", "", "", ""),
    US_KS_1("打开热搜","", 0, "kwai://home/hot", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_2("打开发现","", 0, "kwai://promotion", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_3("打开同城","", 0, "kwai://home/local", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_4("编辑个人资料","", 0, "kwai://profilesetting", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_5("快手音悦台","", 0, "kwai://musicstation", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_6("粉丝列表","", 0, "kwai://followers", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_7("关注列表","", 0, "kwai://home/following", "com.smile.gifmaker", false, "", "", "", "", ""),
    US_KS_8("小剧场","", 0, "kwai://tube/square", "com.smile.gifmaker", false, "", "", "", "", ""),
    /**
     * US_KS_9 to US_KS_11 take input through hasDetail and a hint, but their urlScheme ends in a
     * slash and has no %s slot.
     */
    US_KS_9("打开某作品","", 0, "kwai://work/", "com.smile.gifmaker", true, "请输入作品ID", "", "", "", ""),
    US_KS_10("打开某直播","", 0, "kwai://live/icc_play/", "com.smile.gifmaker", true, "请输入直播ID", "", "", "", ""),
    US_KS_11("打开个人主页","", 0, "kwai://profile/", "com.smile.gifmaker", true, "请输入用户ID", "", "", "", ""),

    /**
     * The lone semicolon ends the constant list; Java requires it before the fields and
     * constructor that follow.
     */
    ;

    /**
     * All fields are non-final because each has a setter. Their values therefore belong to the
     * single constant instance rather than being fixed at class load.
     */
    private String name;
    private String des;
    private int img;
    private String urlScheme;
    private String apkName;
    /**
     * Selects whether the shortcut needs user input. When true, hint holds the prompt text for
     * that input.
     */
    private boolean hasDetail;
    private String hint;
    private String action;
    private String extraKey;
    private String extraValue;
    /**
     * Holds a fully qualified activity class name. It is non-empty only for the two entries whose
     * urlScheme is empty.
     */
    private String jumpActivity;


    /**
     * Enum constructors are implicitly private, so this runs once per constant at class
     * initialisation. It does not check its arguments; empty strings serve as the "not set" value
     * throughout.
     */
    SDKAppUrlSchemeEnum(String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint, String action, String extraKey, String extraValue, String jumpActivity) {
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.hasDetail = hasDetail;
        this.hint = hint;
        this.action = action;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.jumpActivity = jumpActivity;
    }

    public String getName() {
        return name;
    }

    /**
     * Renaming a constant here changes the label for every caller that shares the constant, and
     * the name() of the enum constant itself is unaffected. For example, setName on US_ZH_Search
     * alters getName() everywhere, yet valueOf("US_ZH_Search") still finds it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * Named with the is prefix because hasDetail is a boolean field.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getJumpActivity() {
        return jumpActivity;
    }

    /**
     * Replacing jumpActivity on an entry with an empty urlScheme changes the activity it targets
     * for all later readers of that constant.
     */
    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}
