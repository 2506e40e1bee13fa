/*
 * Connects the channel framework's BasePluginLogic hooks to the vivo union SDK.
 * onChannelApplicationCreate loads the static VivoConfig that VivoSign reads, onChannelCreate
 * initialises the SDK and registers a missed-order handler, and loginChannel registers this object
 * as account callback so onVivoAccountLogin can store the uid and pass the auth token to xhLogin.
 * payChannel stores the framework order, builds a VivoOrderBean from it plus SDKManager's current
 * order and role info, signs it via VivoSign and reports the result to the pay listener. Role
 * events go to the SDK, while logout and exit go to a dialog or SDKManager listeners.
 */
package com.mz.vivolibrary.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.mz.channel.SDKManager;
import com.mz.channel.bean.BaseBean;
import com.mz.channel.bean.OrderBean;
import com.mz.channel.constants.SDKConstants;
import com.mz.channel.interfaces.CallBack;
import com.mz.channel.openapi.BasePluginLogic;
import com.mz.libcommon.listener.IInitListener;
import com.mz.libcommon.listener.ILogoutListener;
import com.mz.libcommon.listener.IPayListener;
import com.mz.libcommon.model.OrderInfo;
import com.mz.libcommon.model.RoleInfo;
import com.mz.libcommon.tools.LogUtil;
import com.mz.vivolibrary.VivoSign;
import com.mz.vivolibrary.bean.RoleInfoBean;
import com.mz.vivolibrary.bean.VivoOrderBean;
import com.mz.vivolibrary.tools.VivoConfig;
import com.mz.vivolibrary.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VivoPluginLogic extends BasePluginLogic implements VivoAccountCallback, VivoPayCallback {

    /**
     * Set by payChannel right before getOrderBean reads it; calling getOrderBean while this is
     * still null throws a NullPointerException.
     */
    private OrderBean mOrderBean;

    /**
     * Empty until onVivoAccountLogin stores the vivo uid, so a payment started before login sends
     * an empty ext uid.
     */
    private String mUid = "";
    /**
     * Static so VivoSign can read the app id and key without an instance; it stays null until
     * onChannelApplicationCreate runs.
     */
    public static VivoConfig vivoConfig;


    @Override
    public void onChannelApplicationCreate(Application context) {
        vivoConfig = new VivoConfig();
        vivoConfig.loadConfig();
    }

    // 检查补单情况
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {

        @Override
        public void process(List orderResultInfoList) {
            LogUtil.openLog("registerOrderResultEventHandler: orderResultInfos = " + orderResultInfoList);
            // The SDK passes a raw List; the unchecked cast does not inspect elements, so a wrong
            // element type would only surface as a ClassCastException when checkOrder reads an
            // element.
            List<OrderResultInfo> orderResultInfos = (List<OrderResultInfo>) orderResultInfoList;
            checkOrder(orderResultInfos);
        }
    };

    /**
     * 检查游戏是否已经给玩家发了道具（根据token查询玩家是否已经收到道具），如果没有，发道具。
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // A null or empty batch returns before reportOrderComplete, so nothing is reported to vivo
        // for it.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }

        // Transaction numbers of already delivered orders are gathered here and reported in one
        // batch call after the loop, whereas orders delivered through sendProp are reported one at
        // a time.
        List<String> orderList = new ArrayList<String>();
        for (int i = 0; i < orderResultInfos.size(); ++i) {
            boolean isGiven = true; // 是否已给玩家发过货，需商户自己判断
            //给玩家发货
            if (isGiven) {
                // 上报补单给vivo后台
                orderList.add(orderResultInfos.get(i).getTransNo());
            } else {
                // 给玩家发货，并上报补单给vivo后台
                sendProp(orderResultInfos.get(i));
            }
        }
        VivoUnionHelper.reportOrderComplete(orderList);
    }

    /**
     * 给玩家发货
     */
    private void sendProp(OrderResultInfo orderResultInfo) {
        // The single-order report below happens only when isSuccess holds, so the completion
        // report follows the delivery result.
        boolean isSuccess = true;// 发货结果，根据商户自己返回的结果。
        if (isSuccess) {
            // 上报补单信息给vivo
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
        }
    }


    @Override
    public void onChannelCreate(Context context, Bundle save) {
        // 初始化
        VivoUnionSDK.onPrivacyAgreed(context);
        VivoUnionHelper.initSdk(context, false);

        // 注册补单消息处理器
        VivoUnionHelper.registerMissOrderEventHandler(context, mMissOrderEventHandler);
    }

    @Override
    public void onChannelStart(Context context) {

    }

    @Override
    public void onChannelRestart(Context context) {

    }

    @Override
    public void onChannelResume(Context context) {

    }

    @Override
    public void onChannelPause(Context context) {

    }

    @Override
    public void onChannelStop(Context context) {

    }

    @Override
    public void onChannelDestroy(Context context) {

    }

    @Override
    public void onChannelNewIntent(Context context, Intent intent) {

    }

    @Override
    public void onChannelSaveInstanceState(Context context, Bundle save) {

    }

    @Override
    public void onChannelConfigurationChanged(Context context, Configuration cf) {

    }

    @Override
    public void onChannelActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onChannelRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Entering the game, creating a role and levelling up all send the same role snapshot through
     * submitRoleInfo.
     */
    @Override
    public void channeEnterGame(Activity activity, RoleInfo roleInfo) {
        submitRoleInfo(activity, roleInfo);
    }

    @Override
    public void channeCreateNewRole(Activity activity, RoleInfo roleInfo) {
        submitRoleInfo(activity, roleInfo);
    }

    @Override
    public void channeRoleLevelUp(Activity activity, RoleInfo roleInfo) {
        submitRoleInfo(activity, roleInfo);
    }


    public void submitRoleInfo(final Context activity, RoleInfo roleInfo) {
        // Concatenating with "" turns the id, level and server id into strings, and turns a null
        // object into the text "null"; arguments go in the order id, level, name, server id,
        // server name.
        final VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(roleInfo.getRole_id() + "", roleInfo.getRole_level() + "", roleInfo.getRole_name(), roleInfo.getServer_id() + "",
                roleInfo.getServer_name());
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);

    }

    @Override
    public void initChannel(Context context, IInitListener iInitListener) {
        // The SDK itself is initialised in onChannelCreate, so this only reports success; with a
        // null listener nothing is logged or reported.
        if (iInitListener != null) {
            LogUtil.openLog("vivo initChannel");
            iInitListener.onInitSuccess();
        }
    }

    @Override
    public void loginChannel(Context context) {
        LogUtil.openLog("vivo initChannel");

        // 设置账户回调
        VivoUnionSDK.registerAccountCallback((Activity) context, this);

        // 调用登录接口
        VivoUnionHelper.login((Activity) context);

    }

    @Override
    public void logoutChannel(final Context context, ILogoutListener logoutListener) {
        // Logout shows a non-cancelable dialog on the game activity whose single button ends the
        // process; logoutListener is not called in this method.
        AlertDialog.Builder dialog = new AlertDialog.Builder(SDKManager.getInstance().getGameActivity());
        dialog.setTitle("温馨提示");
        dialog.setMessage("切换账号需要退出游戏重新进入");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(0);
                SDKManager.getInstance().getGameActivity().finish();
            }
        });
        dialog.show();

    }



    @Override
    public void payChannel(final Context context, OrderBean orderBean) {

        LogUtil.openLog(getClass().getName() + "payChannel===>my_order_no:" + orderBean.data.my_order_no);

        // The listener is fetched before the asynchronous payV2 call, so the result goes to the
        // listener that was current when this payment started.
        final IPayListener payListener = SDKManager.getInstance().getPayListener();
        // Must be stored before getOrderBean runs, because the order number, notify url and amount
        // are read from it.
        mOrderBean = orderBean;
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        // The result of this payment arrives in the anonymous callback passed here: code 0 calls
        // onSuccess and every other code calls onFailed, both with the framework order number
        // my_order_no.
        VivoUnionHelper.payV2((Activity) context, payInfo, new VivoPayCallback() {

            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                // 获取订单支付结果的对象。
                LogUtil.openLog(getClass().getName() + "onVivoPayResult: " + code + "||" + orderResultInfo.toString());
                if (code == 0) {

                    payListener.onSuccess(getClass().getName(), orderBean.data.my_order_no);
                } else {
                    payListener.onFailed(getClass().getName(), orderBean.data.my_order_no);
                }

            }
        });

    }

    // 生产 VivoOrder 对象
    public VivoOrderBean getOrderBean() {
        // 商户订单详情，根据各自需求设定
        OrderInfo order = SDKManager.getInstance().getOrderInfo();
        String orderNumber = mOrderBean.data.my_order_no; // 商户订单号
        // An empty extraParams is replaced by the placeholder text, while a null extraParams
        // throws because isEmpty is called on it.
        String extInfo = order.extraParams.isEmpty()?"扩展参数":order.extraParams; // 扩增字段
        // Notify url and amount come from the framework order's partner_data.reqParam, not from
        // OrderInfo, and are signed as given.
        String notifyURL = mOrderBean.data.partner_data.reqParam.notifyUrl; // 商户接收支付异步通知的url 支付结果通知地址。
        String orderAmount = mOrderBean.data.partner_data.reqParam.orderAmount; // 订单金额
        String productName = order.goodsName; // 商品名称
        // Only null is replaced by the placeholder; an empty goodsDesc is passed through
        // unchanged.
        String productDesc = order.goodsDesc == null?"商品描述":order.goodsDesc; // 商品描述信息
        return new VivoOrderBean(orderNumber, extInfo, notifyURL, orderAmount, productName, productDesc,getRoleInfoBean());
    }
    // 生产 VivoOrder 对象 RoleInfoBean
    public RoleInfoBean getRoleInfoBean() {
        // Read from SDKManager at payment time; if no role has been set yet, the first field
        // access throws.
        RoleInfo roleInfo = SDKManager.getInstance().getRoleInfo();
        // Balance is always "0" and party always "无" for every order, and both fixed values go
        // into the signed map in VivoSign.
        String balance = "0"; // 游戏货币数量
        String vip = roleInfo.role_vip; // 当前vip等级
        String level = roleInfo.role_level; // 当前角色等级
        String party = "无"; // 帮派名称
        String roleId = roleInfo.role_id; //  角色的id
        String roleName = roleInfo.role_name; // 玩家角色名
        String serverName = roleInfo.server_name; // 服务器名称
        return new RoleInfoBean(balance, vip, level, party, roleId, roleName, serverName);
    }

    @Override
    public void exitChannelGame() {

        // Cancelling the SDK exit dialog reports onFailed with an empty message, confirming
        // reports onSuccess; the process is not ended in this method.
        VivoUnionSDK.exit(SDKManager.getInstance().getGameActivity(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                SDKManager.getInstance().getiExitListener().onFailed("");
            }

            @Override
            public void onExitConfirm() {
                SDKManager.getInstance().getiExitListener().onSuccess();
            }
        });

    }


    //账户信息回调
    @Override
    public void onVivoAccountLogin(String userName, String uid, String authToken) {

        LogUtil.openLog("onVivoAccountLogin  userName : " + userName + " uid: " + uid);
        // 返回vivo账号相关信息
        mUid = uid;

        // The token is wrapped as {"authtoken": token} and that JSON text becomes the partner_data
        // value passed to xhLogin.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("authtoken", authToken);

        HashMap<String, Object> map = new HashMap<>();
        map.put("partner_data", jsonObject.toJSONString());
        // Every branch of the result switch, and onError, takes no action here.
        xhLogin(new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                switch (data.code) {
                    case SDKConstants.Codes.success:

                        break;

                    default:

                        break;
                }
            }

            @Override
            public void onError(String error) {

            }
        },map);
    }


    @Override
    public void onVivoAccountLogout(int code) {
        // Every logout code from vivo is reported to the framework listener as a successful
        // logout.
        SDKManager.getInstance().getLogoutListener().onLogoutSuccess();
    }

    @Override
    public void onVivoAccountLoginCancel() {
    }

    //支付信息回调
    @Override
    public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
        // Handles payment results delivered to this class: code 0 reports the transaction complete
        // to vivo before onSuccess with cpOrderId, -1 calls onCancel, and -100 or any other code
        // calls onFailed with cpOrderId.
        IPayListener payListener = SDKManager.getInstance().getPayListener();
        OrderInfo orderInfo = SDKManager.getInstance().getOrderInfo();

        // A null pay listener returns before anything else, including the completion report for a
        // successful payment.
        if(payListener  == null) return;

        if (code == 0) {
            //支付成功
            LogUtil.d("onVivoPayResult: 支付成功   transno"+orderResultInfo.getTransNo());
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
            payListener.onSuccess("支付成功",orderInfo.cpOrderId);
        } else if (code == -1) {
            //支付取消
            payListener.onCancel("取消支付");
        } else if (code == -100) {
            //支付失败
            payListener.onFailed("支付成功",orderInfo.cpOrderId);
        } else {
            //支付结果异常
            payListener.onFailed("支付成功",orderInfo.cpOrderId);
        }
    }
}
