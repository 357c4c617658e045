/*
 * Models a Zhuanji with its owner, description and picture list. It is read from JSON through Gson
 * and carried between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because Parcel stores values by position, not by name.
 * The nested Item type is also Parcelable, so the image list travels as a typed list. The IFollow
 * implementation reports uid as the user id.
 */
package com.pellebex.pellebex.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

/**
 * An album; handed to ZhuanjiDetailActivity as a Parcelable extra.
 */
public class Zhuanji implements IFollow, Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("postdate")
    private String postdate;
    @Expose
    @SerializedName("descx")
    private String descx;
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list across as null, not
     * as an empty list.
     */
    @Expose
    @SerializedName("images")
    private List<Item> images;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("uid")
    private String uid;

    /**
     * One picture entry holding only picurl. It is Parcelable so it can ride inside the outer
     * object's typed list.
     */
    public static class Item implements Parcelable {
        @Expose
        @SerializedName("picurl")
        private String picurl;

        public Item() {
        }

        /**
         * Reads the single string that writeToParcel wrote. Adding a field means changing both
         * methods the same way.
         */
        protected Item(Parcel in) {
            picurl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picurl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList to rebuild each Item, so it must stay public, static and
         * named CREATOR.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    public Zhuanji() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, postdate, descx, images, face,
     * userName, id, uid. Swapping any two lines gives fields the wrong values or misreads the
     * list.
     */
    protected Zhuanji(Parcel in) {
        name = in.readString();
        postdate = in.readString();
        descx = in.readString();
        // Rebuilds each Item through Item.CREATOR, which matches how writeTypedList wrote them.
        images = in.createTypedArrayList(Item.CREATOR);
        face = in.readString();
        userName = in.readString();
        id = in.readString();
        uid = in.readString();
    }

    /**
     * Any field added to the class has to be written here and read in the constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(postdate);
        dest.writeString(descx);
        dest.writeTypedList(images);
        dest.writeString(face);
        dest.writeString(userName);
        dest.writeString(id);
        dest.writeString(uid);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Zhuanji> CREATOR = new Creator<Zhuanji>() {
        @Override
        public Zhuanji createFromParcel(Parcel in) {
            return new Zhuanji(in);
        }

        @Override
        public Zhuanji[] newArray(int size) {
            return new Zhuanji[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getDescx() {
        return descx;
    }

    public void setDescx(String descx) {
        this.descx = descx;
    }

    public List<Item> getImages() {
        return images;
    }

    public void setImages(List<Item> images) {
        this.images = images;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns uid, the same value as getUid, so IFollow callers see the owner's id and not the id
     * field.
     */
    @Override
    public String getUserId() {
        return uid;
    }
}
