/*
 * Plain holder for one chat message: its text in data and its sender in chatType, from which
 * ChatAdapter picks the row layout.
 */
package com.quaranor.timejob.bean;

/**
 * 客服聊天的一条消息
 */
public class MessageBean {
    /** 0 = 用户发的，1 = 客服发的 */
    private int chatType;
    private String data;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
