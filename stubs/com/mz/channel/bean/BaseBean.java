// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel.bean;

public class BaseBean {
    public int code;
}
