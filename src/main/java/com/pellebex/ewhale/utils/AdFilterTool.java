/*
 * Decides whether a URL or host counts as an ad, is whitelisted, or is main-whitelisted by
 * substring-matching it against string lists stored in Hawk under three keys. Each method reads
 * its list again on every call, copies it into an array, logs it, and returns true at the first
 * entry found in the input. A missing list gives false.
 */
package com.pellebex.ewhale.utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.List;

public class AdFilterTool {

    public static boolean isAd(Context context, String url) {
        context.getResources();
        String[] filters;
        List<String> dataList = Hawk.get("guanggao_filter_list", null);
        if (dataList == null || dataList.size() == 0) {
            filters = new String[0];
        } else {
            filters = new String[dataList.size()];
            dataList.toArray(filters);
            QMLog.e("dsafdf", JsonUtil.toJson(filters));
        }
        for (String filter : filters) {
            if (url.contains(filter)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWhiteList(String host) {
        List<String> dataList = Hawk.get("AD_WHITE", null);
        if (dataList == null) {
            return false;
        }
        // The literal is appended only when a stored list exists, so with no list even a bdstatic
        // host yields false.
        dataList.add("bdstatic");
        String[] filters = new String[dataList.size()];
        dataList.toArray(filters);
        QMLog.e("AD WHITE", JsonUtil.toJson(filters));
        StringBuilder builder = new StringBuilder();
        for (String filter : filters) {
            builder.append(filter);
            if (host.contains(filter)) {
                return true;
            }
        }
        QMLog.e("TAG", builder.toString());
        return false;
    }

    public static boolean isMainWhite(String url) {
        List<String> dataList = Hawk.get("AD_MAIN_WHITE", null);
        if (dataList == null || dataList.size() == 0) {
            return false;
        }
        String[] filters = new String[dataList.size()];
        dataList.toArray(filters);
        QMLog.e("AD WHITE", JsonUtil.toJson(filters));
        for (String filter : filters) {
            if (url.contains(filter)) {
                return true;
            }
        }
        return false;
    }
}
