/*
 * Shows the customer-service chat as a list, one message per row, in a right or left bubble chosen
 * by chatType. The list is held by reference, so messages added to it appear once the view redraws
 * after notifyDataSetChanged.
 */
package com.quaranor.timejob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.MessageBean;

import java.util.List;

/**
 * 客服聊天：chatType 0 是用户（右边气泡），1 是客服（左边气泡）
 */
public class ChatAdapter extends BaseAdapter {
    List<MessageBean> list;
    Context context;

    public ChatAdapter(List<MessageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getChatType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageBean bean = list.get(position);
        TextView text;
        if (convertView == null) {
            // The layout is picked only when a row is first inflated. This is enough because
            // getItemViewType hands back only views built for the same chatType, so a right bubble
            // is never reused for a left message.
            int layout = bean.getChatType() == 0 ? R.layout.item_chat_right : R.layout.item_chat_left;
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            text = convertView.findViewById(R.id.item_chat_text);
            convertView.setTag(text);
        } else {
            text = (TextView) convertView.getTag();
        }
        text.setText(bean.getData());
        return convertView;
    }
}
