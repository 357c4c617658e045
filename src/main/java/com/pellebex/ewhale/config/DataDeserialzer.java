/*
 * Gson deserializer that builds a SearchBean.Data from a JSON object and then turns its "read_img"
 * and "read_zip" objects into lists. The whole object is mapped first through JsonUtil.getBean,
 * and the two lists are filled in afterwards from the same element. A non-object element, or a
 * null bean from the first mapping, yields null.
 */
package com.pellebex.ewhale.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pellebex.pellebex.model.bean.Img;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.model.bean.Zip;
import com.pellebex.pellebex.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataDeserialzer implements JsonDeserializer<SearchBean.Data> {
    @Override
    public SearchBean.Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        SearchBean.Data bean = JsonUtil.getBean(json.toString(), SearchBean.Data.class);
        JsonObject jsonObject = json.getAsJsonObject();
        if (bean != null){
            // A missing key or a non-object value leaves that list unset on the bean.
            JsonElement imgElement = jsonObject.get("read_img");
            JsonElement zipElement = jsonObject.get("read_zip");
            if (imgElement != null && imgElement.isJsonObject()){
                JsonObject imgObject = imgElement.getAsJsonObject();
                List<Img> imgs = new ArrayList<>();
                Set<Map.Entry<String, JsonElement>> entrySet = imgObject.entrySet();
                // Only the values are kept and the keys are dropped, e.g. {"a":{...},"b":{...}}
                // gives two Img entries, in the object's entry order.
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    imgs.add(JsonUtil.getBean(entry.getValue().toString(), Img.class));
                }
                bean.setImgs(imgs);
            }

            if (zipElement != null && zipElement.isJsonObject()){
                List<Zip> zips = new ArrayList<>();
                JsonObject zipObject = zipElement.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = zipObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    zips.add(JsonUtil.getBean(entry.getValue().toString(), Zip.class));
                }
                bean.setZips(zips);
            }
        }

        return bean;
    }
}
