// Stand-in: vivo's union SDK.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    public static boolean privacyAgreed;
    public static String appId;
    public static MissOrderEventHandler missOrderHandler;
    public static VivoAccountCallback accountCallback;
    public static String userName, uid, authToken;
    public static int payResult = -100;
    public static VivoPayInfo payInfo;
    public static VivoRoleInfo roleInfo;
    public static final List<String> completedOrders = new ArrayList<>();

    public static void onPrivacyAgreed(Context context) { privacyAgreed = true; }
    public static void initSdk(Context context, String appId, boolean debug) { VivoUnionSDK.appId = appId; }
    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) { missOrderHandler = handler; }
    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) { accountCallback = callback; }
    /**
     * Unlike vivo's SDK, which shows its login screen first, this answers at once, cancelling when
     * uid is null.
     */
    public static void login(Activity activity) {
        if (uid == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(userName, uid, authToken);
        }
    }
    /**
     * No payment screen either: it calls back at once with payResult and a null transNo.
     */
    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        payInfo = info;
        callback.onVivoPayResult(payResult, new OrderResultInfo(null));
    }
    public static void reportRoleInfo(VivoRoleInfo info) { roleInfo = info; }
    public static void reportOrderComplete(List<String> transNos, boolean missOrder) { completedOrders.addAll(transNos); }
    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
