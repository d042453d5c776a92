/*
 * Classifies Android package names into one-byte push types for message notifications. The
 * constructor fills the email and calendar lists from string-array resources and fills several
 * hard-coded package-to-byte maps. It then copies the main map into a working copy that later
 * filtering edits. getSocialType checks the email list, then the calendar list, then the main map,
 * while the two W04D getters read their own maps with fixed fallbacks.
 * setAllowNotificationPackage, given a SocialMediaCache, rebuilds the working copy, and only
 * getAllSupportPackageList reads that copy.
 */
package cn.selnorex.messagepush;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An instance needs the Context only during construction; afterwards every lookup works on the
 * lists and maps built there.
 */
public class PackageTypeData {

    //默认为0未接来电
    public static final byte MSG_PUSH_TYPE_MISS_CALL = 0;
    /**
     * TYPE_EMAIL and TYPE_CALENDAR are what getSocialType returns for packages on the resource
     * lists, and TYPE_SOCIAL is its answer for other packages when email notification is off.
     */
    public static final byte TYPE_SMS = 0x01;
    public static final byte TYPE_SOCIAL = 0x02;
    public static final byte TYPE_EMAIL = 0x03;
    public static final byte TYPE_CALENDAR = 0x04;
    //电话类型
    public static final byte MSG_PUSH_TYPE_INCOME_CALL = 0x05;
    public static final byte MSG_PUSH_TYPE_OFF_CALL = 0x06;
    //social media data
    private static final byte TYPE_WECHAT = 0x07;
    /**
     * Every per-app code from here on is distinct from the others and from 0x00 to 0x06. The
     * largest, 0x79, still fits a signed byte, so a new code above 0x7F would need a cast to
     * compile.
     */
    private static final byte TYPE_VIBER = 0x08;
    private static final byte TYPE_SNAPCHAT = 0x09;
    private static final byte TYPE_WHATSAPP = 0x0A;
    private static final byte TYPE_QQ = 0x0B;
    private static final byte TYPE_FACEBOOK = 0x0C;
    private static final byte TYPE_HANGOUTS = 0x0D;
    private static final byte TYPE_GMAIL = 0x0E;
    private static final byte TYPE_MESSENGER = 0x0F;
    private static final byte TYPE_INSTAGRAM = 0x10;
    private static final byte TYPE_TWITTER = 0x11;
    private static final byte TYPE_LINKEDIN = 0x12;
    private static final byte TYPE_UBER = 0x13;
    private static final byte TYPE_LINE = 0x14;
    private static final byte TYPE_SKYPE = 0x15;
    private static final byte TYPE_BOOKING = 0x17;
    private static final byte TYPE_AIRBNB = 0x18;
    //flipboard
    private static final byte TYPE_FLIPBOARD = 0x19;
    private static final byte TYPE_TELEGRAM = 0x1A;
    private static final byte TYPE_DROPBOX = 0x1D;
    private static final byte TYPE_SHAZAM = 0x1E;
    private static final byte TYPE_LIFT = 0x1F;
    private static final byte TYPE_WAZE = 0x20;
    private static final byte TYPE_SLACK = 0x21;
    private static final byte TYPE_DELIVEROO = 0x22;
    private static final byte TYPE_PINTEREST = 0x23;
    private static final byte TYPE_NETFLIX = 0x24;
    private static final byte TYPE_YOUTUBE = 0x25;
    private static final byte TYPE_GOOGLEMAP = 0x26;
    private static final byte TYPE_LYFT = 0x27;
    private static final byte TYPE_PAYPAL = 0x29;
    private static final byte TYPE_VENMO = 0x28;
    private static final byte TYPE_AIRFRANCE = 0x2A;
    private static final byte TYPE_BFMTV = 0x2B;
    private static final byte TYPE_BUSINESSINSIDER = 0x2C;
    private static final byte TYPE_CNN = 0x2D;
    private static final byte TYPE_IGeneration = 0x2E;
    private static final byte TYPE_LEMONDE = 0x2F;
    private static final byte TYPE_SPARK = 0x30;
    private static final byte TYPE_OTHER = 0x31;
    private static final byte TYPE_ESPN = 0x32;
    private static final byte TYPE_CASH = 0x34;
    private static final byte TYPE_TINDER = 0x35;
    private static final byte TYPE_BUMBLE = 0x36;
    private static final byte TYPE_BANK_OF_AMERICA_MOBILE = 0x37;
    private static final byte TYPE_WELLS_FAR_GO_MOBILE = 0x38;
    private static final byte TYPE_OUTLOOK = 0x39;
    private static final byte TYPE_LE_FIGARO = 0x3A;
    private static final byte TYPE_MORANDINI_BLOG = 0x3B;
    private static final byte TYPE_INDIEGOGO = 0x3C;
    private static final byte TYPE_KICKSTARTER = 0x3D;
    private static final byte TYPE_STRIPE_DASHBOARD = 0x3E;
    private static final byte TYPE_KLM = 0x3F;
    private static final byte TYPE_EASY_JET = 0x40;
    private static final byte TYPE_SWISS = 0x41;
    private static final byte TYPE_LUFTHANSA = 0x42;
    private static final byte TYPE_AMERICAN_AIRLINES = 0x43;
    private static final byte TYPE_FLY_DELTA = 0x44;
    private static final byte TYPE_JET_SMARTER = 0x45;
    private static final byte TYPE_DIDI = 0x46;
    private static final byte TYPE_UBER_EATS = 0x47;
    private static final byte TYPE_OPEN_TABLE = 0x48;
    private static final byte TYPE_MENTION = 0x49; //net.mention.android
    private static final byte TYPE_SWISS_QUOTE = 0x4A; //com.swissquote.android
    private static final byte TYPE_DIAGRAL_CONNECT = 0x4B; //com.diagral.diagralconnect
    private static final byte TYPE_NEST = 0x4C; //com.nest.android
    private static final byte TYPE_NETATMO_SECURITY = 0x4D; //com.netatmo.camera
    private static final byte TYPE_UBS_FINANCIAL = 0x4E; //jeanmarcmorandini
    private static final byte TYPE_N26_MOBILE_BANK = 0x4F; //de.number26.android
    private static final byte TYPE_KAKAO_TALK = 0x50; //com.kakao.talk
    private static final byte TYPE_WEIBO = 0x54; //com.sina.weibo
    private static final byte YELP = 0x55;
    private static final byte GOOGLEDRIVE = 0x56;
    private static final byte TIKTOK = 0x57;  //com.ss.android.ugc.trill
    private static final byte LETGO = 0x58;  //com.abtnprojects.ambatana
    private static final byte OFFERUP = 0x59;  //com.offerup
    private static final byte STARBUCKS = 0x5A;  //com.starbucks.mobilecard
    private static final byte TUMBLR = 0x5B;  //com.tumblr
    private static final byte YOLO = 0x5C;
    /**
     * Java accepts this non-ASCII identifier; the trailing 93 is 0x5D written in decimal.
     */
    private static final byte 钉钉 = 0x5D;//93
    private static final byte AZAR = 0x5E;  //com.azarlive.android
    private static final byte BADOO = 0x5F;  //com.badoo.mobile
    private static final byte BIGOLIVE = 0x60;  //bi.go.live.update
    private static final byte DISCORD = 0x61;  //com.discord
    private static final byte HAGO = 0x62;  //com.yy.hiyo
    private static final byte HELO = 0x63;  //id.helochat.app
    private static final byte KIK = 0x64;  //kik.androi
    private static final byte MOMO = 0x65;  //com.immomo.momo
    private static final byte QQSPACE = 0x66;  //com.qzone
    private static final byte REDBOOK = 0x67;  //com.rbo
    private static final byte SHARECHAT = 0x68;  //in.mohalla.sharechat
    private static final byte TANTAN = 0x69;  //com.p1.mobile.putong
    private static final byte TRUECALLER = 0x6A;  //com.truecaller
    private static final byte UC = 0x6B;  //com.UCMobile.intl
    private static final byte ZEPETO = 0x6C;  //me.zepeto.main
    private static final byte CORONA_WARN_APP = 0x6D;  //de.rki.coronawarnapp
    private static final byte ANGELIST = 0x6E;  //com.angelile
    private static final byte FLICKR = 0x6F;  //com.flickr.android
    private static final byte GOOGLEPHOTOS = 0x70;  //com.google.android.apps.photos
    private static final byte GOOGLEPLAY = 0x71;  //com.android.vending
    private static final byte PATREON = 0x72;  //com.patreon.android
    private static final byte QUORA = 0x73;  //com.quora.android
    private static final byte REDDIT = 0x74;  //com.reddit.frontpage
    private static final byte SOUNDCLOUD = 0x75;  //com.soundcloud.android
    private static final byte TEAM_VIEWER = 0x76;  //com.teamviewer.teamviewer.market.mobile
    private static final byte TWITCH = 0x77;  //tv.twitch.android.app
    private static final byte VIMEO = 0x78;  //com.vimeo.android.videoapp
    private static final byte GAG = 0x79;  //com.ninegag.android.app
    /**
     * Filled once from the package_email string array; Arrays.asList gives a fixed-size list, so
     * adding or removing entries throws UnsupportedOperationException.
     */
    private List<String> mEmailPackageList;
    /**
     * Built the same way from package_calendar; getSocialType checks it only after the email list.
     */
    private List<String> mCalendarPackageList;


    //包名 -> 推送类型
    private HashMap<String, Byte> mPackageMap = new HashMap<>();
    //邮件类应用的包名 -> 推送类型
    private HashMap<String, Byte> mFilterPackageMap = new HashMap<>();
    /**
     * Keyed by package name; the values are codes returned by getW04dSocialType, with several
     * package variants sharing one code.
     */
    private HashMap<String, Byte> mW04DPlatformMap = new HashMap<>();
    /**
     * Has the same keys as mW04DPlatformMap but its own codes, read by getW0d4CountType.
     */
    private HashMap<String, Byte> mW04DCountMap = new HashMap<>();
    /**
     * Working copy of mPackageMap that setAllowNotificationPackage narrows; it never gains keys
     * that mPackageMap lacks, because it is refilled from it before each filtering.
     */
    private HashMap<String, Byte> mTempPackageMap = new HashMap<>();

    public PackageTypeData(Context context) {
        initCalendarData(context);
        initEmailData(context);
        initSocialData();
        initW04DPackageMap();
        initW04DCountPackageMap();
        // This copy must come after initSocialData; otherwise the working copy starts empty and
        // getAllSupportPackageList omits every mapped app until filtering is first applied.
        mTempPackageMap.putAll(mPackageMap);
        initFilterPackageMap();
    }

    private void initEmailData(Context context) {
        mEmailPackageList = Arrays.asList(context.getResources().getStringArray(R.array.package_email));
    }

    private void initCalendarData(Context context) {
        mCalendarPackageList = Arrays.asList(context.getResources().getStringArray(R.array.package_calendar));
    }

    /**
     * Several packages share one code (three for TYPE_QQ, four for TYPE_SKYPE, three for
     * TYPE_TELEGRAM), so looking up a package by its code is not unique. Putting an existing key
     * again silently replaces its earlier code.
     */
    private void initSocialData() {
        //social data
        mPackageMap.put("com.tencent.mm", TYPE_WECHAT);
        mPackageMap.put("com.viber.voip", TYPE_VIBER);
        mPackageMap.put("com.snapchat.android", TYPE_SNAPCHAT);
        mPackageMap.put("com.whatsapp", TYPE_WHATSAPP);
        mPackageMap.put("com.tencent.mobileqq", TYPE_QQ);
        mPackageMap.put("com.tencent.qqlite", TYPE_QQ);
        mPackageMap.put("com.tencent.mobileqqi", TYPE_QQ);
        mPackageMap.put("com.facebook.katana", TYPE_FACEBOOK);
        mPackageMap.put("com.facebook.orca", TYPE_MESSENGER);
        mPackageMap.put("com.google.android.talk", TYPE_HANGOUTS);
        mPackageMap.put("com.google.android.gm", TYPE_GMAIL);
        mPackageMap.put("com.outlook.Z7", TYPE_OUTLOOK);
        mPackageMap.put("com.microsoft.office.outlook", TYPE_OUTLOOK);
        mPackageMap.put("com.instagram.android", TYPE_INSTAGRAM);
        mPackageMap.put("com.twitter.android", TYPE_TWITTER);
        mPackageMap.put("com.linkedin.android", TYPE_LINKEDIN);
        mPackageMap.put("com.ubercab", TYPE_UBER);
        mPackageMap.put("jp.naver.line.android", TYPE_LINE);
        mPackageMap.put("com.skype.android.verizon", TYPE_SKYPE);
        mPackageMap.put("com.skype.polaris", TYPE_SKYPE);
        mPackageMap.put("com.skype.rover", TYPE_SKYPE);
        mPackageMap.put("com.skype.raider", TYPE_SKYPE);
        mPackageMap.put("com.booking", TYPE_BOOKING);
        mPackageMap.put("com.airbnb.android", TYPE_AIRBNB);
        mPackageMap.put("flipboard.cn", TYPE_FLIPBOARD);
        mPackageMap.put("com.flipboard", TYPE_FLIPBOARD);
        mPackageMap.put("com.andguru.telegram.messenger", TYPE_TELEGRAM);
        mPackageMap.put("org.zs.telegram.messenger", TYPE_TELEGRAM);
        mPackageMap.put("org.telegram.messenger", TYPE_TELEGRAM);
        mPackageMap.put("com.dropbox.android", TYPE_DROPBOX);
        mPackageMap.put("com.shazam.android", TYPE_SHAZAM);
        mPackageMap.put("me.lyft.android", TYPE_LIFT);
        mPackageMap.put("com.waze", TYPE_WAZE);
        mPackageMap.put("com.Slack", TYPE_SLACK);
        mPackageMap.put("com.deliveroo.orderapp", TYPE_DELIVEROO);
        mPackageMap.put("com.pinterest", TYPE_PINTEREST);
        mPackageMap.put("com.netflix.mediaclient", TYPE_NETFLIX);
        mPackageMap.put("com.google.android.youtube", TYPE_YOUTUBE);
        mPackageMap.put("com.paypal.android.p2pmobile", TYPE_PAYPAL);
        mPackageMap.put("com.airfrance.android.dinamoprd", TYPE_AIRFRANCE);
        mPackageMap.put("com.nextradiotv.bfmtvandroid", TYPE_BFMTV);
        mPackageMap.put("com.lemonde.androidapp", TYPE_LEMONDE);
        mPackageMap.put("com.cnn.mobile.android.phone", TYPE_CNN);
        mPackageMap.put("com.freerange360.mpp.businessinsider", TYPE_BUSINESSINSIDER);
        mPackageMap.put("fr.playsoft.lefigarov3", TYPE_LE_FIGARO);
        mPackageMap.put("com.indiegogo.android", TYPE_INDIEGOGO);
        mPackageMap.put("com.kickstarter.kickstarter", TYPE_KICKSTARTER);
        mPackageMap.put("com.jeanmarcmorandini", TYPE_STRIPE_DASHBOARD);
        mPackageMap.put("com.afklm.mobile.android.gomobile.klm", TYPE_KLM);
        mPackageMap.put("com.mttnow.droid.easyjet", TYPE_EASY_JET);
        mPackageMap.put("com.yoc.swiss.swiss", TYPE_SWISS);
        mPackageMap.put("com.lufthansa.android.lufthansa", TYPE_LUFTHANSA);
        mPackageMap.put("com.aa.android", TYPE_AMERICAN_AIRLINES);
        mPackageMap.put("com.delta.mobile.android", TYPE_FLY_DELTA);
        mPackageMap.put("com.jetsmarter.SmartJets", TYPE_JET_SMARTER);
        mPackageMap.put("com.sdu.didi.psnger", TYPE_DIDI);
        mPackageMap.put("com.ubercab.eats", TYPE_UBER_EATS);
        mPackageMap.put("com.opentable", TYPE_OPEN_TABLE);
        mPackageMap.put("net.mention.android", TYPE_MENTION);
        mPackageMap.put("com.swissquote.android", TYPE_SWISS_QUOTE);
        mPackageMap.put("com.diagral.diagralconnect", TYPE_DIAGRAL_CONNECT);
        mPackageMap.put("com.nest.android", TYPE_NEST);
        mPackageMap.put("com.netatmo.camera", TYPE_NETATMO_SECURITY);
        mPackageMap.put("jeanmarcmorandini", TYPE_UBS_FINANCIAL);
        mPackageMap.put("de.number26.android", TYPE_N26_MOBILE_BANK);
        mPackageMap.put("com.sina.weibo", TYPE_WEIBO);
        mPackageMap.put("com.kakao.talk", TYPE_KAKAO_TALK);
        mPackageMap.put("com.yelp.android", YELP);
        mPackageMap.put("com.google.android.apps.docs", GOOGLEDRIVE);
        mPackageMap.put("com.ss.android.ugc.trill", TIKTOK);
        mPackageMap.put("com.abtnprojects.ambatana", LETGO);
        mPackageMap.put("com.offerup", OFFERUP);
        mPackageMap.put("com.starbucks.mobilecard", STARBUCKS);
        mPackageMap.put("com.tumblr", TUMBLR);
        mPackageMap.put("com.popshow.yolo", YOLO);
        mPackageMap.put("com.alibaba.android.rimet", 钉钉 );
        mPackageMap.put("com.azarlive.android", AZAR );
        mPackageMap.put("com.badoo.mobile", BADOO);
        mPackageMap.put("bi.go.live.update", BIGOLIVE );
        mPackageMap.put("com.discord", DISCORD);
        mPackageMap.put("com.yy.hiyo", HAGO);
        mPackageMap.put("id.helochat.app", HELO);
        mPackageMap.put("kik.androi", KIK);
        mPackageMap.put("com.immomo.momo", MOMO);
        mPackageMap.put("com.qzone", QQSPACE );
        mPackageMap.put("com.rbo", REDBOOK);
        mPackageMap.put("in.mohalla.sharechat", SHARECHAT);
        mPackageMap.put("com.p1.mobile.putong", TANTAN );
        mPackageMap.put("com.truecaller", TRUECALLER );
        mPackageMap.put("com.UCMobile.intl", UC );
        mPackageMap.put("me.zepeto.main", ZEPETO);
        mPackageMap.put("de.rki.coronawarnapp", CORONA_WARN_APP);
        mPackageMap.put("com.angelile", ANGELIST );
        mPackageMap.put("com.flickr.android", FLICKR );
        mPackageMap.put("com.google.android.apps.photos", GOOGLEPHOTOS);
        mPackageMap.put("com.android.vending", GOOGLEPLAY);
        mPackageMap.put("com.patreon.android", PATREON);
        mPackageMap.put("com.quora.android", QUORA );
        mPackageMap.put("com.reddit.frontpage", REDDIT );
        mPackageMap.put("com.soundcloud.android", SOUNDCLOUD );
        mPackageMap.put("com.teamviewer.teamviewer.market.mobile", TEAM_VIEWER );
        mPackageMap.put("tv.twitch.android.app", TWITCH );
        mPackageMap.put("com.vimeo.android.videoapp", VIMEO );
        mPackageMap.put("com.ninegag.android.app", GAG );

    }

    /**
     * Holds the same thirteen packages as initW04DCountPackageMap; any other package reads as the
     * 0x00 fallback in getW04dSocialType.
     */
    private void initW04DPackageMap() {
        mW04DPlatformMap.put("com.facebook.katana", (byte) 1);
        mW04DPlatformMap.put("com.twitter.android", (byte) 2);
        mW04DPlatformMap.put("com.instagram.android", (byte) 3);
        mW04DPlatformMap.put("com.tencent.mobileqq", (byte) 4);
        mW04DPlatformMap.put("com.tencent.qqlite", (byte) 4);
        mW04DPlatformMap.put("com.tencent.mobileqqi", (byte) 4);
        mW04DPlatformMap.put("com.tencent.mm", (byte) 5);
        mW04DPlatformMap.put("com.whatsapp", (byte) 6);
        mW04DPlatformMap.put("jp.naver.line.android", (byte) 7);
        mW04DPlatformMap.put("com.skype.android.verizon", (byte) 8);
        mW04DPlatformMap.put("com.skype.polaris", (byte) 8);
        mW04DPlatformMap.put("com.skype.rover", (byte) 8);
        mW04DPlatformMap.put("com.skype.raider", (byte) 8);
    }

    /**
     * The codes here differ from the platform map for the same package, e.g. com.tencent.mm is 5
     * there and 9 here. Adding a package to only one of the two maps gives it a real code from one
     * getter and the fallback from the other.
     */
    private void initW04DCountPackageMap() {
        mW04DCountMap.put("com.facebook.katana", (byte) 10);
        mW04DCountMap.put("com.twitter.android", (byte) 11);
        mW04DCountMap.put("com.instagram.android", (byte) 15);
        mW04DCountMap.put("com.tencent.mobileqq", (byte) 8);
        mW04DCountMap.put("com.tencent.qqlite", (byte) 8);
        mW04DCountMap.put("com.tencent.mobileqqi", (byte) 8);
        mW04DCountMap.put("com.tencent.mm", (byte) 9);
        mW04DCountMap.put("com.whatsapp", (byte) 12);
        mW04DCountMap.put("jp.naver.line.android", (byte) 13);
        mW04DCountMap.put("com.skype.android.verizon", (byte) 14);
        mW04DCountMap.put("com.skype.polaris", (byte) 14);
        mW04DCountMap.put("com.skype.rover", (byte) 14);
        mW04DCountMap.put("com.skype.raider", (byte) 14);
    }

    /**
     * Keys and values repeat the mPackageMap entries for TYPE_GMAIL and TYPE_OUTLOOK; this class
     * never reads the map itself and only exposes it through getFilterPackageMap.
     */
    private void initFilterPackageMap() {
        mFilterPackageMap.put("com.google.android.gm", TYPE_GMAIL);
        mFilterPackageMap.put("com.outlook.Z7", TYPE_OUTLOOK);
        mFilterPackageMap.put("com.microsoft.office.outlook", TYPE_OUTLOOK);
    }

    /**
     * Exact, case-sensitive match, so a package missing from package_email returns false even if
     * mPackageMap has it.
     */
    public boolean isEmailType(String packageName) {
        return mEmailPackageList.contains(packageName);
    }

    public boolean isCalendarType(String packageName) {
        return mCalendarPackageList.contains(packageName);
    }

    /**
     * Decision order is the email list, the calendar list, the TYPE_GMAIL special case, then the
     * isNotifyEmail flag. With the flag false, every other package, listed or not, becomes
     * TYPE_SOCIAL. With it true, the per-app code from mPackageMap is returned, and an unknown
     * package yields null. Example: "com.whatsapp", assuming it is on neither resource list, gives
     * TYPE_SOCIAL (0x02) when false and TYPE_WHATSAPP (0x0A) when true.
     */
    public Byte getSocialType(String packageName, boolean isNotifyEmail) {
        Byte value = 0x00;

        if (isEmailType(packageName)) {
            value = PackageTypeData.TYPE_EMAIL;
        } else if (isCalendarType(packageName)) {
            value = PackageTypeData.TYPE_CALENDAR;
        } else {

            //Gmail不单独推送时按邮件类型处理
            if (mPackageMap.get(packageName) != null && mPackageMap.get(packageName) == TYPE_GMAIL && !isNotifyEmail) {
                value = PackageTypeData.TYPE_EMAIL;
            } else {
                if(isNotifyEmail) {
                    // When true, the TYPE_GMAIL package keeps its own code instead of TYPE_EMAIL.
                    value = mPackageMap.get(packageName);
                }else {
                    value = PackageTypeData.TYPE_SOCIAL;
                }
            }
        }
        return value;
    }

    /**
     * Unknown packages fall back to 0x00; HashMap accepts a null key in get, so a null name also
     * returns 0x00.
     */
    public Byte getW04dSocialType(String packageName) {
        Byte value = mW04DPlatformMap.get(packageName);
        if (value == null) {
            value = 0x00;
        }
        return value;
    }

    /**
     * Same lookup as getW04dSocialType but the fallback is 0x02, e.g. "com.whatsapp" gives 12 and
     * an unlisted package gives 2.
     */
    public Byte getW0d4CountType(String packageName) {
        Byte value = mW04DCountMap.get(packageName);
        if (value == null) {
            value = 0x02;
        }
        return value;

    }

    /**
     * The result is the email entries, then the calendar entries, then the working-copy keys in
     * HashMap order, which is unspecified. Duplicates are kept, so a package that is on a resource
     * list and in the map appears twice. setAllowNotificationPackage never removes email or
     * calendar packages. Each call returns a fresh list that the caller may modify.
     */
    public List<String> getAllSupportPackageList() {
        List<String> packageList = new ArrayList<>();
        Iterator<String> iterator = mEmailPackageList.iterator();
        while (iterator.hasNext()) {
            packageList.add(iterator.next());
        }
        iterator = mCalendarPackageList.iterator();
        while (iterator.hasNext()) {
            packageList.add(iterator.next());
        }

        Set<String> set = mTempPackageMap.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            packageList.add(it.next());
        }
        return packageList;
    }

    /**
     * Unlike getAllSupportPackageList, this reads the full mPackageMap: filtered or disallowed
     * apps still appear, and packages only on the resource lists are absent.
     */
    public List<String> getAllSupportApps() {
        List<String> packageList = new ArrayList<>();
        Set<String> set = mPackageMap.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            packageList.add(it.next());
        }
        return packageList;
    }

    /**
     * Returns the live map, not a copy, so a caller's put or remove changes getSocialType results
     * and what later setAllowNotificationPackage calls copy into the working map.
     */
    public HashMap<String, Byte> getPackageMap() {
        return mPackageMap;
    }

    /**
     * Also the live map; changes made by callers persist here.
     */
    public HashMap<String, Byte> getFilterPackageMap() {
        return mFilterPackageMap;
    }

    /**
     * Rebuilds the working copy from mPackageMap on every call, so earlier filters never
     * accumulate. A null cache leaves all mapped apps allowed, isAllow false empties the copy, and
     * otherwise each filter entry set to false removes its package. Example: {"com.whatsapp":
     * false, "com.tencent.mm": true} drops only com.whatsapp; true entries and keys absent from
     * mPackageMap change nothing.
     */
    public void setAllowNotificationPackage(SocialMediaCache socialMediaCache) {
        mTempPackageMap.clear();
        mTempPackageMap.putAll(this.mPackageMap);
        if (socialMediaCache == null) {
            return;
        }
        if (!socialMediaCache.isAllow()) {
            mTempPackageMap.clear();
        } else {
            //do filter
            Map<String, Boolean> filterRecord = socialMediaCache.getFilterRecord();
            // A null filter record means no per-app filtering, so all mapped apps stay.
            if (filterRecord != null) {
                Iterator<Map.Entry<String, Boolean>> itEntry = filterRecord.entrySet().iterator();
                while (itEntry.hasNext()) {
                    Map.Entry<String, Boolean> entry = itEntry.next();
                    if (!entry.getValue()) {
                        mTempPackageMap.remove(entry.getKey());
                    }
                }
            }
        }

    }

}
