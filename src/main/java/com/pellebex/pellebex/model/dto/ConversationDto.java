/*
 * Maps one page of a conversation list: a PageDto under "page" and an array of DataBean under
 * "data". Each DataBean is a diff item keyed by id, with all fields folded into its content
 * string. It is also a Parcelable, so it can be written into a Parcel and rebuilt from one. The
 * Parcel constructor and writeToParcel must list the fields in the same order and with the same
 * types, because a Parcel carries no field names.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class ConversationDto {
    @Expose
    @SerializedName("page")
    private PageDto page;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements BaseDiffDto, Parcelable {
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("modified_time")
        private String modified_time;
        @Expose
        @SerializedName("receive_uid")
        private String receive_uid;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("displayName")
        private String displayName;
        @Expose
        @SerializedName("categoryid")
        private int categoryid;
        @Expose
        @SerializedName("receive_face")
        private String receive_face;
        @Expose
        @SerializedName("receive_name")
        private String receive_name;
        /**
         * Kept as text even though it holds a count, so it is neither parsed nor checked here.
         */
        @Expose
        @SerializedName("notreadcount")
        private String notreadcount;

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

        public String getReceive_uid() {
            return receive_uid;
        }

        public void setReceive_uid(String receive_uid) {
            this.receive_uid = receive_uid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public String getReceive_face() {
            return receive_face;
        }

        public void setReceive_face(String receive_face) {
            this.receive_face = receive_face;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public String getNotreadcount() {
            return notreadcount;
        }

        public void setNotreadcount(String notreadcount) {
            this.notreadcount = notreadcount;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor; it lets Gson and other callers create an empty instance and fill it
         * afterwards.
         */
        public DataBean() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them: eight strings with
         * one int in sixth place. Moving, adding or dropping a field on one side only shifts every
         * later read onto the wrong value.
         */
        protected DataBean(Parcel in) {
            content = in.readString();
            modified_time = in.readString();
            receive_uid = in.readString();
            id = in.readString();
            displayName = in.readString();
            categoryid = in.readInt();
            receive_face = in.readString();
            receive_name = in.readString();
            notreadcount = in.readString();
        }

        /**
         * Writes each field in a fixed order; readString on the other side gives back null for a
         * null string, so null fields survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(modified_time);
            dest.writeString(receive_uid);
            dest.writeString(id);
            dest.writeString(displayName);
            dest.writeInt(categoryid);
            dest.writeString(receive_face);
            dest.writeString(receive_name);
            dest.writeString(notreadcount);
        }

        /**
         * Returns 0 because the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DataBean objects from a
         * Parcel and to make typed arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A null id gives the text "null", so all entries without an id share one key.
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(id);
        }

        /**
         * Joins all nine fields, with categoryid as its decimal number. Any change in any field,
         * notreadcount included, changes the content string.
         */
        @Override
        public String getDiffContent() {
            return content + "," + modified_time + "," + receive_uid + "," + id + "," + displayName + "," + categoryid + "," + receive_face + "," + receive_name + "," + notreadcount;
        }
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
