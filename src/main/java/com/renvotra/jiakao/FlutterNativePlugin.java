/*
 * Bridges Flutter to native Android over one method channel, where each incoming call name picks a
 * branch. The branches return the UMENG_CHANNEL value, return device build fields, start
 * analytics, set up the ad SDK, clear app data or request the OAID. registerWith must run before
 * registerTTAdSdk is called, because that branch adds the ad view plugins to the registry
 * registerWith stored in a static field. The channel is also static: it is created on engine
 * attach and nulled on detach, and the OAID callback sends its value back by invoking
 * getOaidResult on it.
 */
package com.renvotra.jiakao;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renvotra.jiakao.toutiaoad.config.TTAdManagerHolder;
import com.renvotra.jiakao.toutiaoad.view.TTAdActivityPlugin;
import com.renvotra.jiakao.toutiaoad.view.TTAdVideoPlugin;
import com.renvotra.jiakao.toutiaoad.view.TTAdViewFlutterPlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterNativePlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Name the Dart side must give its MethodChannel for calls to reach onMethodCall.
     */
    public static String CHANNEL = "AndroidBridgeChannel";
    static FlutterNativePlugin _instance;
    /**
     * Static and shared by all instances; set when the engine attaches, nulled when it detaches,
     * and used by the OAID callback to push results to Dart.
     */
    static MethodChannel channel;
    /**
     * Set by registerWith and used by registerTTAdSdk to add ad plugins, so it stays null until
     * registerWith has run.
     */
    static PluginRegistry _registrar;

    private FlutterActivity activity;
    private Context _context;

    /**
     * Private, so instances come only from registerWith; the cast means any Activity that is not a
     * FlutterActivity throws ClassCastException here.
     */
    private FlutterNativePlugin(Activity activity, Context context) {
        this.activity = (FlutterActivity) activity;
        _context = context;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    // Keeps the registry so that the ad plugins can be added to it later.
    public static void registerWith(PluginRegistry registrar, Activity activity, Context context) {
        _registrar = registrar;
        final FlutterNativePlugin plugin = new FlutterNativePlugin(activity, context);
        // Adding the plugin makes the registry call onAttachedToEngine, which opens the channel
        // and installs this handler.
        registrar.add(plugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getAndroidChannel")) {
            // Returns whatever PackageUtil finds for the UMENG_CHANNEL key in this context.
            result.success(PackageUtil.getChannelName(this._context, "UMENG_CHANNEL"));
        } else if (call.method.equals("getDeviceInfo")) {
            // Three string entries, for example brand, model and an Android release such as "13".
            Map<String, Object> deviceInfo = new HashMap<>();
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("version", Build.VERSION.RELEASE);
            result.success(deviceInfo);
        } else if (call.method.equals("initUmeng")) {
            initUmeng();
            result.success(null);
        } else if (call.method.equals("registerTTAdSdk")) {
            // appId is null if Dart omits it, and it is passed on unchecked.
            String ttAdAppId = call.argument("appId");
            registerTTAdSdk(ttAdAppId);
            result.success(null);
        } else if (call.method.equals("clearApplicationUserData")) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.clearApplicationUserData(); //clears data and stops cleaned package.
        } else if (call.method.equals("getOaid")) {
            // The OAID arrives asynchronously and is sent as a separate getOaidResult call, posted
            // to the UI thread because channel calls must run on the platform thread.
            UMConfigure.getOaid(this._context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    ((Activity) _context).runOnUiThread(() -> channel.invokeMethod("getOaidResult", oaid));
                }
            });
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The handler is removed before the static reference is dropped, so no later call reaches
        // this instance.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Log.e("onAttachedToActivity", "onAttachedToActivity");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {

    }

    /**
     * Calls preInit and then init with the same key and channel, as the comments below require;
     * logging and automatic page collection are switched on afterwards.
     */
    private void initUmeng() {
        // 在使用 SDK 组件前（如登录功能等），需要先执行 UMConfigure.preInit()
        // SDK各业务组件产品化独立，其中CommonSDK作为核心组件必须首先集成
        UMConfigure.preInit(_context, "YOUR_UMENG_APPKEY", PackageUtil.getChannelName(_context, "UMENG_CHANNEL"));
        UMConfigure.init(_context, "YOUR_UMENG_APPKEY", PackageUtil.getChannelName(_context, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        Log.i("UMLog", "UMConfigure.init@MainApplication");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Log.i("UMLog", "onCreate@MainActivity");
    }

    /**
     * Initialises the ad SDK before registering the view plugins, so it is ready before any ad
     * view can be created.
     */
    private void registerTTAdSdk(String ttAdAppId) {
        //初始化sdk
        TTAdManagerHolder.init(activity, ttAdAppId);

        //注册创意视图View，传建AndroidView用
        TTAdViewFlutterPlugin.registerWith(_registrar, activity);
        // The activity is passed both as the Activity and as the Context.
        TTAdVideoPlugin.registerWith(_registrar, activity, activity);
        TTAdActivityPlugin.registerWith(_registrar, activity, activity);
    }
}
