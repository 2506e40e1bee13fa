// Stand-in: the channel SDK, the plug-in's host.
package com.mz.libcommon.listener;

public interface IExitListener {
    void onSuccess();
    void onFailed(String msg);
}
