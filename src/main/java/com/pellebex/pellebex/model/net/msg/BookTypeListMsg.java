/*
 * Turns a response whose "data" value is a JSON object into BookType items, one for each key/value
 * pair. The raw element is bound as is. parase runs the superclass step, then walks the object's
 * entries and appends each pair to bookTypeList, which the ListMsg accessors read.
 */
package com.pellebex.pellebex.model.net.msg;

import android.utils.Log;
import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.tiezi.bean.BookType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 获取类型列表Msg
 */
public class BookTypeListMsg extends ListMsg<BookType> {

    @Expose
    @SerializedName("data")
    JsonElement data;

    /**
     * Starts empty rather than null, so getList returns null only after setList(null).
     */
    List<BookType> bookTypeList = new ArrayList<>();

    @Override
    public void parase() {
        super.parase();
        // Any failure, such as "data" not being an object or a value that is not a primitive, is
        // logged and ends the loop. Items added before the failure stay in the list.
        try {
            if(data != null){
                JsonObject jsonObject = data.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for(Map.Entry<String, JsonElement> entry : entrySet){
                    // The key becomes the first argument and the value's string the second, so
                    // {"3":"Poetry"} yields BookType("3", "Poetry").
                    BookType bookType = new BookType(entry.getKey(), entry.getValue().getAsString());
                    bookTypeList.add(bookType);
                }
            }
        }catch (Exception e){
            Log.error("test", "Exception : ", e);
        }
    }

    @Override
    public List<BookType> getList() {
        return bookTypeList;
    }

    @Override
    public void setList(List<BookType> list) {
        this.bookTypeList = list;
    }

    @Override
    public boolean isEmpty() {
        return bookTypeList == null || bookTypeList.isEmpty();
    }
}
