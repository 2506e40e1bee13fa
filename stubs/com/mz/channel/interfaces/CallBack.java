// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel.interfaces;

public interface CallBack<T> {
    void onSuccess(T data);
    void onError(String error);
}
