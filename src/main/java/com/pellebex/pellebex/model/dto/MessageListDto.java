package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class MessageListDto {
    @Expose
    @SerializedName("items")
    private List<ItemsBean> items;

    public static class ItemsBean implements Parcelable {
        @Expose
        @SerializedName("create_uid")
        private String create_uid;
        @Expose
        @SerializedName("mid")
        private String mid;
        @Expose
        @SerializedName("rid")
        private String rid;
        @Expose
        @SerializedName("system")
        private boolean system;
        @Expose
        @SerializedName("displayName")
        private String displayName;
        @Expose
        @SerializedName("face")
        private String face;
        @Expose
        @SerializedName("receiveName")
        private String receiveName;
        @Expose
        @SerializedName("create_username")
        private String create_username;
        @Expose
        @SerializedName("notreadcount")
        private int notreadcount;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("modified_time")
        private String modified_time;

        public String getCreate_uid() {
            return create_uid;
        }

        public void setCreate_uid(String create_uid) {
            this.create_uid = create_uid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public boolean isSystem() {
            return system;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getCreate_username() {
            return create_username;
        }

        public void setCreate_username(String create_username) {
            this.create_username = create_username;
        }

        public int getNotreadcount() {
            return notreadcount;
        }

        public void setNotreadcount(int notreadcount) {
            this.notreadcount = notreadcount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getModified_time() {
            return modified_time;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public ItemsBean() {
        }

        protected ItemsBean(Parcel in) {
            create_uid = in.readString();
            mid = in.readString();
            rid = in.readString();
            system = in.readByte() != 0;
            displayName = in.readString();
            face = in.readString();
            receiveName = in.readString();
            create_username = in.readString();
            notreadcount = in.readInt();
            content = in.readString();
            modified_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(create_uid);
            dest.writeString(mid);
            dest.writeString(rid);
            dest.writeByte((byte) (system ? 1 : 0));
            dest.writeString(displayName);
            dest.writeString(face);
            dest.writeString(receiveName);
            dest.writeString(create_username);
            dest.writeInt(notreadcount);
            dest.writeString(content);
            dest.writeString(modified_time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
