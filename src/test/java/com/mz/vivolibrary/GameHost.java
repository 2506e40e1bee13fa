/*
 * Before every test, builds a Robolectric activity, points the shared SDKManager at it and at one
 * Game listener, resets the vivo stub's changed statics and runs the plug-in's application and
 * activity creation. Every Game writes to the one told list, which subclasses read and clear;
 * serverOrder and click supply a server order reply and dialog presses.
 */
package com.mz.vivolibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mz.channel.SDKManager;
import com.mz.channel.bean.OrderBean;
import com.mz.libcommon.listener.IExitListener;
import com.mz.libcommon.listener.IInitListener;
import com.mz.libcommon.listener.ILogoutListener;
import com.mz.libcommon.listener.IPayListener;
import com.mz.libcommon.model.OrderInfo;
import com.mz.libcommon.model.RoleInfo;
import com.mz.vivolibrary.openapi.VivoPluginLogic;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The channel SDK's and the game's part around the plug-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    final List<String> told = new ArrayList<>();
    final VivoPluginLogic plugin = new VivoPluginLogic();
    final RoleInfo role = new RoleInfo();
    /**
     * getInstance gives one object for the whole run, unlike told and plugin, which JUnit rebuilds
     * with each test instance, so setUp must reassign every field the tests read.
     */
    final SDKManager sdk = SDKManager.getInstance();
    Activity activity;

    /**
     * The two onSuccess and two onFailed overloads are told apart by arity: the two-argument ones
     * answer payment, the others answer exit.
     */
    class Game implements IInitListener, ILogoutListener, IPayListener, IExitListener {
        public void onInitSuccess() { told.add("init"); }
        public void onLogoutSuccess() { told.add("logout"); }
        public void onSuccess(String msg, String orderId) { told.add("paid " + orderId); }
        public void onFailed(String msg, String orderId) { told.add("failed " + orderId); }
        public void onCancel(String msg) { told.add("cancelled"); }
        public void onSuccess() { told.add("exit"); }
        public void onFailed(String msg) { told.add("stay" + msg); }
    }

    @Before
    public void setUp() {
        // Only uid, payResult and completedOrders are reset: a null uid makes the stub's login
        // cancel, and -100 is the code payV2 reports unless a test sets 0.
        VivoUnionSDK.uid = null;
        VivoUnionSDK.payResult = -100;
        VivoUnionSDK.completedOrders.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.gameActivity = activity;
        Game game = new Game();
        sdk.payListener = game;
        sdk.logoutListener = game;
        sdk.exitListener = game;
        sdk.orderInfo = new OrderInfo();
        sdk.orderInfo.goodsName = "gem";
        sdk.orderInfo.extraParams = "";
        sdk.orderInfo.cpOrderId = "CP1";
        role.role_id = "r1";
        role.role_name = "hero";
        role.role_level = "30";
        role.server_id = "9";
        role.server_name = "s1";
        sdk.roleInfo = role;
        // Application creation comes before activity creation, as Android orders them.
        plugin.onChannelApplicationCreate(activity.getApplication());
        plugin.onChannelCreate(activity, null);
    }

    OrderBean serverOrder() {
        OrderBean order = new OrderBean();
        order.data.my_order_no = "MZ1";
        order.data.partner_data.reqParam.notifyUrl = "http://localhost/notify";
        order.data.partner_data.reqParam.orderAmount = "600";
        return order;
    }

    void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Button clicks reach the dialog's listener through a main-looper message, so idling runs
        // it before the caller checks told.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
