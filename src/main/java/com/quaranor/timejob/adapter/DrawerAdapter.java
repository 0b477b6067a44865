/*
 * Supplies the drawer menu's five fixed titles, one text row each.
 */
package com.quaranor.timejob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranor.timejob.R;

/**
 * 侧滑菜单的五行；列表头占位置 0，所以这些行在 MainActivity 里是 1..5
 */
public class DrawerAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView all index this array, so its length is the row count.
     */
    String[] titles = {"个人信息", "健康证", "我的收藏", "意见反馈", "设置"};
    Context context;

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of item_drawer is used directly as a TextView, so that layout's root must
            // be a TextView or the cast below fails.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }
}
