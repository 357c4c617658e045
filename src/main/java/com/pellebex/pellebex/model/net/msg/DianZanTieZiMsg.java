/*
 * Builds a page of DianZanTieZi.DataBeanX.DataBean items plus a PageBean from a response whose
 * "data" value is an object holding "page" and "data". parase resets the item list and runs the
 * superclass step. It then maps "page" through JsonUtil.getBean and copies every field of each
 * "data" array element by hand. readString turns absent or JSON null fields into null, and
 * getImageUrls builds each image list by cutting the array's text apart. getList and isEmpty read
 * the list that parase builds.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.model.bean.DianZanTieZi;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class DianZanTieZiMsg extends ListMsg<DianZanTieZi.DataBeanX.DataBean> {

    private DianZanTieZi.DataBeanX.PageBean mPageBean;

    private List<DianZanTieZi.DataBeanX.DataBean> mDataBeans;

    @Expose
    @SerializedName("data")
    private JsonElement jsonElement;

    @Override
    public List<DianZanTieZi.DataBeanX.DataBean> getList() {
        return mDataBeans;
    }

    @Override
    public void setList(List<DianZanTieZi.DataBeanX.DataBean> list) {
        this.mDataBeans = list;
    }

    @Override
    public boolean isEmpty() {
        return mDataBeans == null || mDataBeans.isEmpty();
    }

    public DianZanTieZi.DataBeanX.PageBean getPageBean() {
        return mPageBean;
    }

    public void setPageBean(DianZanTieZi.DataBeanX.PageBean pageBean) {
        this.mPageBean = pageBean;
    }

    /**
     * Works on the element's JSON text, not its parsed entries. It cuts the first and last
     * characters and splits the rest on commas. Each piece of two or more characters then loses
     * its own first and last character. ["a.jpg","b.jpg"] becomes "a.jpg","b.jpg" and then the
     * entries a.jpg and b.jpg. [] leaves one empty piece, which is skipped. Null or JSON null
     * gives an empty list, not null.
     */
    public List<String> getImageUrls(JsonElement jsonElement) {
        List<String> archUrl = new ArrayList<>();
        if (jsonElement == null || jsonElement.isJsonNull()) return archUrl;
        // strip the brackets of the array, then the quotes of each entry
        String arrayText = jsonElement.toString();
        arrayText = arrayText.substring(1, arrayText.length() - 1);
        String[] entries = arrayText.split(",");
        for (String entry : entries) {
            if (entry.length() < 2) continue;
            entry = entry.substring(1, entry.length() - 1);
            archUrl.add(entry);
        }
        QMLog.e("TAG", "图片" + archUrl.toString());
        return archUrl;
    }

    /**
     * Treats an absent key and an explicit JSON null alike. Any other value is read through
     * getAsString.
     */
    private static String readString(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @Override
    public void parase() {
        // The list is replaced before anything else, so a repeated call starts fresh. A response
        // whose "data" is not an object still ends with an empty, non-null list.
        mDataBeans = new ArrayList<>();
        super.parase();
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Requires "page" to be present and an object. Its JSON text goes through
            // JsonUtil.getBean to become the PageBean.
            mPageBean = JsonUtil.getBean(jsonObject.get("page").getAsJsonObject().toString(), DianZanTieZi.DataBeanX.PageBean.class);
            JsonElement jsonData = jsonObject.get("data");
            // The inner "data" key must be present. When it is not an array, no items are added
            // and the list stays empty.
            if (jsonData.isJsonArray()) {
                JsonArray jsonArray = jsonData.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    DianZanTieZi.DataBeanX.DataBean dataBean = new DianZanTieZi.DataBeanX.DataBean();
                    // A missing or null field is left as null on the item.
                    JsonObject jsonDd = jsonArray.get(i).getAsJsonObject();
                    dataBean.setTid(readString(jsonDd, "tid"));
                    dataBean.setFid(readString(jsonDd, "fid"));
                    dataBean.setAuthor(readString(jsonDd, "author"));
                    dataBean.setAuthorid(readString(jsonDd, "authorid"));
                    dataBean.setSubject(readString(jsonDd, "subject"));
                    dataBean.setType(readString(jsonDd, "type"));
                    dataBean.setPostdate(readString(jsonDd, "postdate"));
                    dataBean.setLastpost(readString(jsonDd, "lastpost"));
                    dataBean.setLastposter(readString(jsonDd, "lastposter"));
                    dataBean.setHits(readString(jsonDd, "hits"));
                    dataBean.setReplies(readString(jsonDd, "replies"));
                    // read_img is passed as a raw element, so a missing key gives an empty image
                    // list.
                    dataBean.setRead_img(getImageUrls(jsonDd.get("read_img")));
                    dataBean.setType_name(readString(jsonDd, "type_name"));
                    dataBean.setAttention(readString(jsonDd, "attention"));
                    dataBean.setPosttime(readString(jsonDd, "posttime"));
                    dataBean.setFace(readString(jsonDd, "face"));
                    mDataBeans.add(dataBean);
                }
            }
        }

    }
}
