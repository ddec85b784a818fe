/*
 * Sets up process-wide services when the app starts: multidex, screen-size scaling, rich-text
 * image caching, push, image loading, logging, the local database, the date time zone and
 * analytics. attachBaseContext runs first, then onCreate records the instance, starts each
 * library, loads the saved login token into a static field and then configures analytics. The
 * static fields and getAppContext give other code shared access to the token, the switch value and
 * the application context.
 */
package com.talrivel.caidiantong;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zzhoujay.richtext.RichText;

import org.json.JSONObject;

public class DemoApplication extends Application {
    static final String SA_SERVER_URL_DEBUG = "http://sa.example/sa?project=default";
    static final String SA_SERVER_URL_RELEASE = "http://sa.example/sa?project=production";

    /**
     * Assigned at the start of onCreate, so it is null before the application has been created.
     */
    private static DemoApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are loaded before any later code refers
        // to classes stored in them.
        MultiDex.install(this);
    }


    //用户唯一登录凭证
    public static String userLoginToken = "";

    //融云开关
    public static String sealSwitch;


    /**
     * Returns null if it is called before onCreate has assigned the instance.
     */
    public static Context getAppContext() {
        return DemoApplication.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.zhy.autolayout.config.AutoLayoutConifg.getInstance().useDeviceSize();

        //缓存html解析后的图片
        RichText.initCacheDir(this);

        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        //初始化 JPush
        JPushInterface.init(this);

        initFresco();
        initLogger();
        GreenDaoManager.getInstance();
        DateTimeUtils.setTimeZone("GMT+8");

        // 获取本地保存的用户唯一登录凭证 若没有 赋值 ""
        String token = PreferencesUtils.getString(this, Constant.USER_LOGIN_TOKEN);
        // A missing token becomes an empty string, so readers of userLoginToken can test its
        // content without a null check.
        userLoginToken = (token == null) ? "" : token;

        // Runs after the token is loaded and is the last step of startup, so a failure inside it
        // cannot stop the earlier libraries from starting.
        initSensorsDataSDK(this);
    }


    private void initFresco() {
        Fresco.initialize(this);
    }

    /**
     * Logger的初始化
     */
    private void initLogger() {

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(1)
                .tag("demonet")
                .build();
        // isLoggable always returns false, so this adapter drops every Logger message whatever its
        // priority or tag.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

    }

    /**
     * The first sharedInstance call must receive the options, because the later no-argument calls
     * return that configured instance. Any exception, such as a JSONException from put, is printed
     * and ignored, so startup continues without analytics.
     */
    private void initSensorsDataSDK(Context context) {
        try {

            //初始化SensorsDataAPI
            SAConfigOptions options = new SAConfigOptions(SA_SERVER_URL_RELEASE);
            //选择自动埋点
                    /*
                      $AppStart         App 启动
                     $AppEnd          App 退出或进入后台
                     $AppViewScreen    View 浏览（Activity，Fragment）
                     $AppClick         View 点击
                     */
            options.setAutoTrackEventType(15);
            SensorsDataAPI.sharedInstance(this, options);

            //设置公共属性
            JSONObject properties = new JSONObject();
            properties.put("platform", "Android");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            //设置部分用户信息,login
            int userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
            // Calls login only when the stored id differs from the default value, which means a
            // user was saved earlier.
            if (userId != Constant.USERDEFAULTID) {
                SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests the debuggable bit in the application flags and falls back to false if reading them
     * throws.
     */
    public static boolean isDebugMode(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
