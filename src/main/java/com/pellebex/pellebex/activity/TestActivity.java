/*
 * Sends one request for page 1 of a reply list with a fixed tid and logs the reply. The callback
 * parses the result into SearchUserBean through a Gson that uses DataDeserialzer for that type. It
 * then logs the whole bean as JSON, followed by each data entry.
 */
package com.pellebex.pellebex.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.http.JsonUtil;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.config.DataDeserialzer;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseUI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_biaoqian);
        Map<String, String> params= new HashMap<>();
        // Parameters are strings, so even the page number 1 is converted.
        params.put("page", String.valueOf(1));
        params.put("tid", "288647");
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void result(boolean success, String result) {
                LogUtil.e("dfasdasf", result);
                try {
                    // The adapter is registered for SearchUserBean itself, so it, not Gson's field
                    // mapping, decides how the top-level response is built.
                    Gson gson = new GsonBuilder().registerTypeAdapter(SearchUserBean.class, new DataDeserialzer()).create();
                    SearchUserBean user = gson.fromJson(result, SearchUserBean.class);
                    LogUtil.e("dafsdf", JsonUtil.toJson(user));
                    // Keys are copied in the map's iteration order, and the entries are then
                    // logged in that order.
                    List<String> keys = new ArrayList<>();
                    for (String s : user.data.keySet()) {
                        keys.add(s);
                    }
                    for (int i = 0; i < keys.size(); i++) {
                        LogUtil.e("adffd", JsonUtil.toJson(user.data.get(keys.get(i))));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        postDialog(true, Common.TIEZI_REPLYLIST, params, callBack);
    }
}
