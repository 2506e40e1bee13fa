// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mz.channel.bean.BaseBean;
import com.mz.channel.bean.OrderBean;
import com.mz.channel.interfaces.CallBack;
import com.mz.libcommon.listener.IInitListener;
import com.mz.libcommon.listener.ILogoutListener;
import com.mz.libcommon.model.RoleInfo;

import java.util.HashMap;

public abstract class BasePluginLogic {
    public HashMap<String, Object> loginParams;

    // the server login, not rebuilt: no server is here
    public void xhLogin(CallBack<BaseBean> callBack, HashMap<String, Object> params) {
        loginParams = params;
        callBack.onError("no login server here");
    }

    public abstract void onChannelApplicationCreate(Application context);
    public abstract void onChannelCreate(Context context, Bundle save);
    public abstract void onChannelStart(Context context);
    public abstract void onChannelRestart(Context context);
    public abstract void onChannelResume(Context context);
    public abstract void onChannelPause(Context context);
    public abstract void onChannelStop(Context context);
    public abstract void onChannelDestroy(Context context);
    public abstract void onChannelNewIntent(Context context, Intent intent);
    public abstract void onChannelSaveInstanceState(Context context, Bundle save);
    public abstract void onChannelConfigurationChanged(Context context, Configuration cf);
    public abstract void onChannelActivityResult(Context context, int requestCode, int resultCode, Intent data);
    public abstract void onChannelRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void channeEnterGame(Activity activity, RoleInfo roleInfo);
    public abstract void channeCreateNewRole(Activity activity, RoleInfo roleInfo);
    public abstract void channeRoleLevelUp(Activity activity, RoleInfo roleInfo);
    public abstract void initChannel(Context context, IInitListener initListener);
    public abstract void loginChannel(Context context);
    public abstract void logoutChannel(Context context, ILogoutListener logoutListener);
    public abstract void payChannel(Context context, OrderBean orderBean);
    public abstract void exitChannelGame();
}
