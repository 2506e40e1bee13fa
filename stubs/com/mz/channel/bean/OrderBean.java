// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel.bean;

public class OrderBean {
    public Data data = new Data();

    public static class Data {
        public String my_order_no;
        public PartnerData partner_data = new PartnerData();
    }

    public static class PartnerData {
        public ReqParam reqParam = new ReqParam();
    }

    public static class ReqParam {
        public String notifyUrl;
        public String orderAmount;
    }
}
