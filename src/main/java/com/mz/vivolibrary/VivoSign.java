/*
 * Builds the signed payment request for the vivo union SDK. getSignature copies the app id from
 * the static config on VivoPluginLogic, plus the order and role fields of a VivoOrderBean, into a
 * string map and hands it with the app key to VivoSignUtils.getVivoSign. createPayInfo calls
 * getSignature, then sets the same values, the signature and the account id on a VivoPayInfo
 * builder. VivoPluginLogic.vivoConfig must already be loaded and the order bean must carry a
 * RoleInfoBean, otherwise the first dereference throws.
 */
package com.mz.vivolibrary;

import com.mz.vivolibrary.bean.VivoOrderBean;
import com.mz.vivolibrary.openapi.VivoPluginLogic;
import com.mz.vivolibrary.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {

    // 生成signature
    public static String getSignature(VivoOrderBean orderBean) {
        // Every value put here is also set on the builder in createPayInfo, so adding, removing or
        // renaming a field in one place needs the same change in the other to keep the signature
        // tied to the values actually sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", VivoPluginLogic.vivoConfig.getVIVO_APP_ID());
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());
        params.put("balance", orderBean.getRoleInfoBean().getBalance());
        params.put("vip", orderBean.getRoleInfoBean().getVip());
        params.put("level", orderBean.getRoleInfoBean().getLevel());
        params.put("party", orderBean.getRoleInfoBean().getParty());
        params.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        params.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        params.put("serverName", orderBean.getRoleInfoBean().getServerName());
        return VivoSignUtils.getVivoSign(params, VivoPluginLogic.vivoConfig.getVIVO_APP_KEY());
    }

    /**
     * accountId is the vivo uid kept by VivoPluginLogic after login; it goes only into the ext uid
     * and is not part of the signed map, while the signature is computed first from the same order
     * bean.
     */
    public static VivoPayInfo createPayInfo(String accountId,VivoOrderBean orderBean) {
        String signature = getSignature(orderBean);

        return new VivoPayInfo.Builder()
                .setAppId(VivoPluginLogic.vivoConfig.getVIVO_APP_ID())
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(signature)
                .setExtUid(accountId)
                .build();
    }

}
