/*
 * Holds one job's title and description and can travel between screens inside a Parcel. CREATOR
 * rebuilds it through the protected constructor, which reads the fields in the order writeToParcel
 * writes them.
 */
package com.quaranor.timejob.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 看看页的一条职位，来自 assets/db1.json 和 db2.json
 */
public class JobBean implements Parcelable {
    private String title;
    private String dec;

    public JobBean() {
    }

    /**
     * Reads title then dec. Adding a field means adding it at the same place here and in
     * writeToParcel, or values shift into the wrong fields.
     */
    protected JobBean(Parcel in) {
        title = in.readString();
        dec = in.readString();
    }

    public static final Creator<JobBean> CREATOR = new Creator<JobBean>() {
        @Override
        public JobBean createFromParcel(Parcel in) {
            return new JobBean(in);
        }

        @Override
        public JobBean[] newArray(int size) {
            return new JobBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(dec);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }
}
