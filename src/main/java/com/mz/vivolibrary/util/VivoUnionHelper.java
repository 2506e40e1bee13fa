/*
 * Passes the plug-in's calls straight on to VivoUnionSDK: start-up with the configured app id, the
 * missed-order handler, login, payment, role reports and order completion. The three
 * reportOrderComplete overloads all end in the one list call and differ only in the missed-order
 * flag they send.
 */
package com.mz.vivolibrary.util;

import android.app.Activity;
import android.content.Context;

import com.mz.vivolibrary.openapi.VivoPluginLogic;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {

    public static void initSdk(Context context, boolean debug) {
        // Takes the app id from the shared VivoPluginLogic.vivoConfig, so its loadConfig must have
        // run first or vivo gets null.
        VivoUnionSDK.initSdk(context, VivoPluginLogic.vivoConfig.getVIVO_APP_ID(), debug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    // 上报补单
    public static void reportOrderComplete(List<String> transNos) {
        // Always sends true, so every list given here is flagged as missed orders.
        VivoUnionSDK.reportOrderComplete(transNos, true);
    }

    public static void reportOrderComplete(String transNo, boolean isMissOrder) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), isMissOrder);
    }

    // 上报支付成功的订单
    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(transNo, false);
    }
}
