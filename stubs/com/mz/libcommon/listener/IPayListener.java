// Stand-in: the channel SDK, the plug-in's host.
package com.mz.libcommon.listener;

public interface IPayListener {
    void onSuccess(String msg, String orderId);
    void onFailed(String msg, String orderId);
    void onCancel(String msg);
}
