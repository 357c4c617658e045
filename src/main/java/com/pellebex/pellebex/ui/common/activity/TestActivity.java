/*
 * Uses the layout from getLayoutId and, on init, posts a page-1 request for one fixed tid to
 * Common.TIEZI_REPLYLIST. It then logs each entry of the parsed response's data map. initListener
 * registers nothing.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.os.Bundle;

import com.google.gson.GsonBuilder;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.config.DataDeserialzer;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseUI {
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_biaoqian;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(1));
        map.put("tid", "288647");
        HttpCallBack requestlist = new HttpCallBack() {

            @Override
            public void result(boolean issuccess, String result) {
                try {
                    // Gson routes SearchUserBean through DataDeserialzer. A null or malformed
                    // result, or a null data map, throws into the catch below, which only prints
                    // the stack trace.
                    SearchUserBean bean = new GsonBuilder().registerTypeAdapter(SearchUserBean.class, new DataDeserialzer()).create().fromJson(result, SearchUserBean.class);
                    List<String> keylist = new ArrayList<>();
                    // Keys are copied into a list and each value is then fetched by key, so
                    // entries are logged in the map's iteration order.
                    for (String key : bean.data.keySet()) {
                        keylist.add(key);
                    }
                    for (int i = 0; i < keylist.size(); i++) {
                        QMLog.e("adffd", JsonUtil.toJson(bean.data.get(keylist.get(i))));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        postDialog(true, Common.TIEZI_REPLYLIST, map, requestlist);
    }
}
