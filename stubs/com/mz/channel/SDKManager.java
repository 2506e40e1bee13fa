// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel;

import android.app.Activity;

import com.mz.libcommon.listener.IExitListener;
import com.mz.libcommon.listener.ILogoutListener;
import com.mz.libcommon.listener.IPayListener;
import com.mz.libcommon.model.OrderInfo;
import com.mz.libcommon.model.RoleInfo;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();

    public Activity gameActivity;
    public IPayListener payListener;
    public ILogoutListener logoutListener;
    public IExitListener exitListener;
    public OrderInfo orderInfo;
    public RoleInfo roleInfo;

    public static SDKManager getInstance() { return INSTANCE; }

    public Activity getGameActivity() { return gameActivity; }
    public IPayListener getPayListener() { return payListener; }
    public ILogoutListener getLogoutListener() { return logoutListener; }
    public IExitListener getiExitListener() { return exitListener; }
    public OrderInfo getOrderInfo() { return orderInfo; }
    public RoleInfo getRoleInfo() { return roleInfo; }
}
