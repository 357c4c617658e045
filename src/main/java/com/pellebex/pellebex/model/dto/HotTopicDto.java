/*
 * Holds one Gson-parsed page of rows: a PageDto plus a list of DataBean entries with eight string
 * fields each. DataBean can be flattened into an Android Parcel and rebuilt from it. It also
 * supplies id and content strings through BaseDiffDto, built from the same fields.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class HotTopicDto {
    @Expose
    @SerializedName("page")
    private PageDto page;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements BaseDiffDto, Parcelable {
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("cname")
        private String cname;
        @Expose
        @SerializedName("nums")
        private String nums;
        @Expose
        @SerializedName("dig")
        private String dig;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("descx")
        private String descx;
        @Expose
        @SerializedName("cid")
        private String cid;
        /**
         * Raw string from the JSON. getIffollow is its only reader in this class, and the parcel
         * carries it as text.
         */
        @Expose
        @SerializedName("iffollow")
        private String iffollow;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getDig() {
            return dig;
        }

        public void setDig(String dig) {
            this.dig = dig;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getDescx() {
            return descx;
        }

        public void setDescx(String descx) {
            this.descx = descx;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public DataBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes. Parcel strings carry no names, so
         * swapping two reads here alone would put cname's value into img.
         */
        protected DataBean(Parcel in) {
            img = in.readString();
            cname = in.readString();
            nums = in.readString();
            dig = in.readString();
            hits = in.readString();
            descx = in.readString();
            cid = in.readString();
            iffollow = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(cname);
            dest.writeString(nums);
            dest.writeString(dig);
            dest.writeString(hits);
            dest.writeString(descx);
            dest.writeString(cid);
            dest.writeString(iffollow);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        /**
         * Android finds this static field by its name to rebuild rows. newArray returns an array
         * of nulls for the caller to fill.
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

        @Override
        public String getDiffItemId() {
            // String.valueOf turns a null cid into the text "null", so all rows lacking cid share
            // one id.
            return String.valueOf(cid);
        }

        @Override
        public String getDiffContent() {
            // Null fields print as "null". For example, img "a.png" with the rest null gives
            // "a.png,null,null,null,null,null,null,null".
            return img + "," + cname + "," + nums + "," + dig + "," + hits + "," + descx + "," + cid + "," + iffollow;
        }

        public boolean getIffollow() {
            // True only for exactly "1"; null, "0" or "true" all give false. The field itself
            // keeps whatever string setIffollow stored.
            return "1".equals(iffollow);
        }

        public void setIffollow(String iffollow) {
            this.iffollow = iffollow;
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
