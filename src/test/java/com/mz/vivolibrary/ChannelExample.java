/*
 * Runs the plug-in once through init, login, entering the game, paying, exit and logout against
 * the vivo stub, printing after each step what vivo received and what the game was told.
 */
package com.mz.vivolibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the plug-in in a game's order, printing what comes back. */
public class ChannelExample extends GameHost {

    @Test
    public void run() {
        // These replace setUp's empty extraParams and unset goodsDesc for this run only, since
        // setUp builds a new OrderInfo before each test.
        sdk.orderInfo.goodsDesc = "60 gems";
        sdk.orderInfo.extraParams = "server=9";
        print("set-up: vivo app id " + VivoUnionSDK.appId);
        plugin.initChannel(activity, new Game());
        print("init");
        // A non-null uid makes the stub call back a login instead of a cancel.
        VivoUnionSDK.uid = "vivo-uid-1";
        VivoUnionSDK.authToken = "vivo-token-1";
        plugin.loginChannel(activity);
        print("login: partner_data to xhLogin " + plugin.loginParams.get("partner_data"));
        plugin.channeEnterGame(activity, role);
        print("enter game: role to vivo " + VivoUnionSDK.roleInfo.roleId + " " + VivoUnionSDK.roleInfo.roleLevel);
        // payResult is still setUp's -100, so the stub reports this payment as failed.
        plugin.payChannel(activity, serverOrder());
        VivoPayInfo pay = VivoUnionSDK.payInfo;
        print("pay: vivo got " + pay.cpOrderNo + " " + pay.orderAmount + " " + pay.vivoSignature + " " + pay.extUid);
        plugin.exitChannelGame();
        click(DialogInterface.BUTTON_POSITIVE);
        print("exit, confirmed");
        plugin.logoutChannel(activity, new Game());
        // The latest dialog is now the notice logoutChannel shows, since the exit dialog came
        // before it.
        ShadowAlertDialog notice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        print("logout: " + notice.getTitle() + " / " + notice.getMessage());
    }

    private void print(String step) {
        // Clearing after printing makes each line list only what that step told the game.
        System.out.println(step + "; game told " + told);
        told.clear();
    }
}
