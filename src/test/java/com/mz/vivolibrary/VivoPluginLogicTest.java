/*
 * Checks each plug-in entry point against the vivo stub's recorded values and the game's told
 * list: start-up, init, login, logout, role reports, payment and its codes, missed orders, exit,
 * and the signature.
 */
package com.mz.vivolibrary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.mz.channel.bean.OrderBean;
import com.mz.vivolibrary.bean.RoleInfoBean;
import com.mz.vivolibrary.bean.VivoOrderBean;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

public class VivoPluginLogicTest extends GameHost {

    @Test
    public void setUpStartsVivoWithTheConfiguredAppId() {
        // setUp alone must already have made the stub record the privacy agreement and the app id
        // given to initSdk.
        assertEquals("true your_vivo_app_id", VivoUnionSDK.privacyAgreed + " " + VivoUnionSDK.appId);
    }

    @Test
    public void initTellsTheListenerAndANullListenerNothing() {
        plugin.initChannel(activity, new Game());
        // The null listener must not throw and adds nothing to told.
        plugin.initChannel(activity, null);
        assertEquals(asList("init"), told);
    }

    @Test
    public void loginCancelledDoesNothingAndWithAnAccountHandsItsTokenOn() {
        // setUp's null uid makes the stub cancel, so loginParams, which only xhLogin sets, stays
        // null.
        plugin.loginChannel(activity);
        assertNull(plugin.loginParams);
        VivoUnionSDK.uid = "u1";
        VivoUnionSDK.authToken = "tok";
        plugin.loginChannel(activity);
        // The stub's xhLogin keeps the params it is given, so this reads the vivo token the
        // plug-in passed on.
        assertEquals("{\"authtoken\":\"tok\"}", plugin.loginParams.get("partner_data"));
    }

    @Test
    public void logoutShowsTheNoticeAndVivoLogoutTellsTheGame() {
        plugin.logoutChannel(activity, new Game());
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The notice alone tells the game nothing; the game hears logout only after vivo's logout
        // callback.
        plugin.onVivoAccountLogout(0);
        assertEquals(asList("logout"), told);
    }

    @Test
    public void eachRoleReportReachesVivo() {
        plugin.channeEnterGame(activity, role);
        VivoRoleInfo reported = VivoUnionSDK.roleInfo;
        // Expected mapping: role_id, role_level, role_name, server_id and server_name become
        // roleId, roleLevel, roleName, serviceAreaId and serviceAreaName.
        assertEquals("r1 30 hero 9 s1", String.join(" ", reported.roleId, reported.roleLevel, reported.roleName,
                reported.serviceAreaId, reported.serviceAreaName));
        plugin.channeCreateNewRole(activity, role);
        assertNotSame(reported, VivoUnionSDK.roleInfo);
        reported = VivoUnionSDK.roleInfo;
        plugin.channeRoleLevelUp(activity, role);
        assertNotSame(reported, VivoUnionSDK.roleInfo);
    }

    @Test
    public void payReachesVivoUnpaidThenPaidAsTheTestSets() {
        VivoUnionSDK.uid = "u1";
        plugin.loginChannel(activity);
        OrderBean order = serverOrder();
        plugin.payChannel(activity, order);
        VivoPayInfo pay = VivoUnionSDK.payInfo;
        // The order number is expected to be the server's my_order_no MZ1, not CP1, and extInfo
        // and productDesc fixed texts, though setUp's extraParams is empty and goodsDesc unset.
        assertEquals("MZ1 600 扩展参数 商品描述 u1",
                String.join(" ", pay.cpOrderNo, pay.orderAmount, pay.extInfo, pay.productDesc, pay.extUid));
        VivoUnionSDK.payResult = 0;
        plugin.payChannel(activity, order);
        assertEquals(asList("failed MZ1", "paid MZ1"), told);
    }

    @Test
    public void payResultCallbackByCodeAndWithNoPayListener() {
        plugin.onVivoPayResult(0, new OrderResultInfo("T1"));
        plugin.onVivoPayResult(-1, null);
        plugin.onVivoPayResult(-100, null);
        plugin.onVivoPayResult(7, null);
        // Code 0 means paid, -1 cancelled, and both -100 and any other code such as 7 failed, each
        // naming setUp's cpOrderId CP1.
        assertEquals(asList("paid CP1", "cancelled", "failed CP1", "failed CP1"), told);
        sdk.payListener = null;
        plugin.onVivoPayResult(0, new OrderResultInfo("T2"));
        // With no pay listener, the success for T2 is expected not to be reported complete.
        assertEquals(asList("T1"), VivoUnionSDK.completedOrders);
    }

    @Test
    public void missedOrdersAreReportedCompleteAndNoneReportNothing() {
        // checkOrder must register the missed-order handler with the stub, which process then
        // calls.
        plugin.checkOrder(null);
        VivoUnionSDK.missOrderHandler.process(new ArrayList<>());
        VivoUnionSDK.missOrderHandler.process(asList(new OrderResultInfo("T1"), new OrderResultInfo("T2")));
        assertEquals(asList("T1", "T2"), VivoUnionSDK.completedOrders);
    }

    @Test
    public void exitConfirmAndCancelTellTheGame() {
        plugin.exitChannelGame();
        click(DialogInterface.BUTTON_POSITIVE);
        plugin.exitChannelGame();
        click(DialogInterface.BUTTON_NEGATIVE);
        // "stay" with nothing after it means the plug-in must give exit's onFailed an empty
        // message.
        assertEquals(asList("exit", "stay"), told);
    }

    @Test
    public void signatureLeavesOutEmptyValuesSortsKeysAndAddsTheAppKeyDigest() {
        // A null vip and an empty party exercise the leaving-out of empty values.
        VivoOrderBean order = new VivoOrderBean("MZ1", "ext", "http://localhost/notify", "600", "gem", "desc",
                new RoleInfoBean("0", null, "30", "", "r1", "hero", "s1"));
        // md5("appId=your_vivo_app_id&balance=0&cpOrderNumber=MZ1&...&serverName=s1&" + md5(app key)), by hand
        assertEquals("882dcc600dc8732576f3434c731681f5", VivoSign.createPayInfo("u1", order).vivoSignature);
    }
}
