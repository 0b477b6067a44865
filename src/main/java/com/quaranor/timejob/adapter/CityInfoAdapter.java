/*
 * Backs the city picker list in one of two modes fixed at construction: the first constructor
 * lists states, and the three-argument one lists plain city names when isCity is true. Every
 * getter branches on isCity, which stays false unless the second constructor sets it. A single
 * chosen position, set from outside, decides which row shows its mark.
 */
package com.quaranor.timejob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.CityInfoBean;

import java.util.List;

/**
 * Rows of the city picker: either states or the cities of one state. The chosen row shows a mark.
 */
public class CityInfoAdapter extends BaseAdapter {

    private Context context;
    private List<CityInfoBean> states;
    private List<String> cities;
    /** True when the rows are cities. */
    private boolean isCity;
    /**
     * -1 matches no row, since positions start at 0, so no mark shows until a choice is set.
     */
    private int choosePosition = -1;

    public CityInfoAdapter(Context context, List<CityInfoBean> states) {
        this.context = context;
        this.states = states;
    }

    public CityInfoAdapter(Context context, List<String> cities, boolean isCity) {
        this.context = context;
        this.cities = cities;
        this.isCity = isCity;
    }

    /**
     * Only stores the index; rows already on screen change when the list redraws them, for example
     * after notifyDataSetChanged.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @Override
    public int getCount() {
        return isCity ? cities.size() : states.size();
    }

    @Override
    public Object getItem(int position) {
        return isCity ? cities.get(position) : states.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cityinfo_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.cityinfo_item_name);
            holder.mark = convertView.findViewById(R.id.cityinfo_item_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(isCity ? cities.get(position) : states.get(position).getState());
        // Visibility is set on every bind, both ways, because a recycled row may still show the
        // mark from the row it held before.
        holder.mark.setVisibility(position == choosePosition ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        View mark;
    }
}
