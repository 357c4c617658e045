/*
 * Fetches the ad on/off flag from the server and caches it with Hawk under "ad_switch" as a
 * boolean, so other code can read it later without a request.
 */
package com.pellebex.pellebex.utils;

import androidx.collection.ArrayMap;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.net.Api;

public class GDTADUtils {

    public static void getADSwitch(BaseActivity activity) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The request sends an empty parameter map, and the activity's applySchedulers transformer
        // is applied before subscribing.
        Http.http.createApi(Api.class).adSwitch(map)
                .compose(activity.applySchedulers())
                .subscribe(new RequestCallBack<AdSwitchDto>() {
                    @Override
                    public void success(AdSwitchDto dto) {
                        QMLog.e("TAG","广告开关"+dto.getAd_ifopen());
                        QMLog.e("TAG","广告开关"+("1".equals(dto.getAd_ifopen())));
                        // Only the exact string "1" stores true; null, "0" or any other value
                        // stores false.
                        Hawk.put("ad_switch", "1".equals(dto.getAd_ifopen()));
                    }

                    // Failures are ignored, so whatever "ad_switch" held before stays in place.
                    @Override
                    public void fail(int code, String message) {
                    }
                });
    }
}
