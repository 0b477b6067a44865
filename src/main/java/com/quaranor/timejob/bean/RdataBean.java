/*
 * Holds one part-time job listing that is both a LitePal table row, through DataSupport, and a
 * Parcelable for passing between screens. Its two int flags mark collected and signed-up state, 1
 * meaning yes; 0 is the default, as for any unset int field. The Parcel constructor and
 * writeToParcel must list all nine fields in the same order.
 */
package com.quaranor.timejob.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 一条兼职信息，来自 assets/db.json；收藏和报名后按 mid 存到本地
 */
public class RdataBean extends DataSupport implements Parcelable {
    private int mid;
    private String title;
    private String subtitle;
    private String fuli;
    private String content;
    private String renshu;
    private String fangshi;
    /** 1 = 已收藏 */
    private int isCollect;
    /** 1 = 已报名 */
    private int isBaoming;

    public RdataBean() {
    }

    /**
     * Reads one int, six strings and two ints, in exactly the order writeToParcel writes them; any
     * mismatch would shift values into the wrong fields.
     */
    protected RdataBean(Parcel in) {
        mid = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        fuli = in.readString();
        content = in.readString();
        renshu = in.readString();
        fangshi = in.readString();
        isCollect = in.readInt();
        isBaoming = in.readInt();
    }

    /**
     * A Parcelable must expose a public static CREATOR field; the framework uses it to rebuild the
     * bean and arrays of it.
     */
    public static final Creator<RdataBean> CREATOR = new Creator<RdataBean>() {
        @Override
        public RdataBean createFromParcel(Parcel in) {
            return new RdataBean(in);
        }

        @Override
        public RdataBean[] newArray(int size) {
            return new RdataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mid);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(fuli);
        dest.writeString(content);
        dest.writeString(renshu);
        dest.writeString(fangshi);
        // The flags go last, as ints, matching the two readInt calls at the end of the Parcel
        // constructor.
        dest.writeInt(isCollect);
        dest.writeInt(isBaoming);
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFuli() {
        return fuli;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getFangshi() {
        return fangshi;
    }

    public void setFangshi(String fangshi) {
        this.fangshi = fangshi;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsBaoming() {
        return isBaoming;
    }

    public void setIsBaoming(int isBaoming) {
        this.isBaoming = isBaoming;
    }
}
