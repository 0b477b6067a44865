/*
 * Stores a user's profile and resume as one LitePal row through DataSupport. It holds phone, name,
 * an avatar path, birthday and email, then two time-and-description pairs for xuexi and gongzuo,
 * all as strings. The two radio choices are kept as view ids rather than values, so a new object
 * starts with neither chosen before any load.
 */
package com.quaranor.timejob.bean;

import org.litepal.crud.DataSupport;

/**
 * 用户信息和简历，按手机号存一行
 */
public class UserBean extends DataSupport {
    private String phone;
    private String name;
    /** 头像图片的本地路径 */
    private String icon;
    /**
     * The birthday is kept as text, so no date format is enforced here.
     */
    private String birthday;
    private String email;
    private String xuexiTime;
    private String xuexiDec;
    private String gongzuoTime;
    private String gongzuoDec;
    /** 选中的性别单选按钮 id，-1 为未选 */
    private int sex = -1;
    /** 选中的职业单选按钮 id，-1 为未选 */
    private int job = -1;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getXuexiTime() {
        return xuexiTime;
    }

    public void setXuexiTime(String xuexiTime) {
        this.xuexiTime = xuexiTime;
    }

    public String getXuexiDec() {
        return xuexiDec;
    }

    public void setXuexiDec(String xuexiDec) {
        this.xuexiDec = xuexiDec;
    }

    public String getGongzuoTime() {
        return gongzuoTime;
    }

    public void setGongzuoTime(String gongzuoTime) {
        this.gongzuoTime = gongzuoTime;
    }

    public String getGongzuoDec() {
        return gongzuoDec;
    }

    public void setGongzuoDec(String gongzuoDec) {
        this.gongzuoDec = gongzuoDec;
    }

    /**
     * Any value other than -1 is a view id, so it only means something against the layout that
     * produced it.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }
}
