// Stand-in: the channel SDK, the plug-in's host.
package com.mz.libcommon.model;

public class OrderInfo {
    public String goodsName;
    public String goodsDesc;
    public String extraParams;
    public String cpOrderId;
}
