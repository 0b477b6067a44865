/*
 * Fills the home category grid, each cell an icon and a title taken from two parallel arrays at
 * the same index.
 */
package com.quaranor.timejob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranor.timejob.R;

/**
 * 首页分类宫格：图标加标题，titles 和 icons 按下标对应
 */
public class MenuAdapter extends BaseAdapter {
    String[] titles;
    int[] icons;
    Context context;

    public MenuAdapter(String[] titles, int[] icons, Context context) {
        this.titles = titles;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so icons needs at least as many entries or getView
        // throws ArrayIndexOutOfBoundsException on the extra cells.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.item_menu_icon);
            holder.title = convertView.findViewById(R.id.item_menu_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both values are set on every bind because a recycled cell still shows the icon and title
        // of the cell it held before.
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
