/*
 * Decides whether a URL matches one of three substring lists read from Hawk storage: an ad filter
 * list, a whitelist and a main whitelist. Each check returns true on the first entry the URL
 * contains. It returns false when its list is missing or empty, so nothing can match until that
 * list has been stored under its key. The methods share no state besides what Hawk holds.
 */
package com.pellebex.pellebex.utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.QMLog;

import java.util.List;

public class AdFilterTool {
    /**
     * Plain substring match, not host match: an entry such as "ads" flags any URL containing those
     * letters anywhere. Once the list is non-empty, a null url throws on contains.
     */
    public static boolean isAd(Context mContext, String url) {

        mContext.getResources();

        List<String> filterList = Hawk.get("guanggao_filter_list", null);
        if (filterList != null && filterList.size() != 0) {
            String[] stringArray = new String[filterList.size()];
            filterList.toArray(stringArray);
            int length = stringArray.length;
            // Logs the full filter list on every call before matching.
            QMLog.e("dsafdf",JsonUtil.toJson(stringArray));
            for (int i = 0; i < length; i++) {
                if (url.contains(stringArray[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWhiteList(String url) {
        List<String> whiteList = Hawk.get("AD_WHITE", null);
        if (whiteList != null && whiteList.size() != 0) {

            // These three fixed entries are added only when a non-empty stored whitelist exists,
            // so with no stored list they do not match either.
            whiteList.add("m.sm.cn");
            whiteList.add("bdstatic");
            whiteList.add("https://resources.example");
            String[] stringArray = new String[whiteList.size()];
            whiteList.toArray(stringArray);
            int length = stringArray.length;
            QMLog.e("AD WHITE", JsonUtil.toJson(stringArray));
            whiteList.contains(url);
            // sb gathers the entries checked so far with no separator. It is logged only when
            // nothing matched, so it then holds the whole list run together.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                String item = stringArray[i];
                sb.append(item);
                if (url.contains(item)) {
                    return true;
                }
            }
            QMLog.e("TAG", sb.toString());
        }
        return false;
    }


    /**
     * Same substring test as isWhiteList, but on the AD_MAIN_WHITE list and without the fixed
     * extra entries.
     */
    public static boolean isMainWhite(String url) {
        List<String> mainWhiteList = Hawk.get("AD_MAIN_WHITE", null);
        if (mainWhiteList != null && mainWhiteList.size() != 0) {
            String[] stringArray = new String[mainWhiteList.size()];
            mainWhiteList.toArray(stringArray);
            int length = stringArray.length;
            QMLog.e("AD WHITE", JsonUtil.toJson(stringArray));
            for (int i = 0; i < length; i++) {
                String item = stringArray[i];
                if (url.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
