/*
 * Fills the job lists with a title line and a description line per row, from one of two sources
 * picked at construction. The two-argument constructor leaves isJob false and shows RdataBean
 * rows; the three-argument one sets jobList and, with isJob true, shows JobBean rows. Every member
 * branches on the same flag, so the flag and the list that was set must agree.
 */
package com.quaranor.timejob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.JobBean;
import com.quaranor.timejob.bean.RdataBean;

import java.util.List;

/**
 * 兼职列表：一行标题加一行说明，数据是 RdataBean 列表或（看看页的）JobBean 列表
 */
public class HomeAdapter extends BaseAdapter {
    List<RdataBean> list;
    List<JobBean> jobList;
    /** true 时显示 jobList */
    boolean isJob;
    Context context;

    public HomeAdapter(List<RdataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public HomeAdapter(Context context, List<JobBean> jobList, boolean isJob) {
        this.context = context;
        this.jobList = jobList;
        this.isJob = isJob;
    }

    @Override
    public int getCount() {
        return isJob ? jobList.size() : list.size();
    }

    @Override
    public Object getItem(int position) {
        return isJob ? jobList.get(position) : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.item_home_title);
            holder.dec = convertView.findViewById(R.id.item_home_dec);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both kinds of row share one ViewHolder and layout; only the text source differs.
        if (isJob) {
            JobBean bean = jobList.get(position);
            holder.title.setText(bean.getTitle());
            holder.dec.setText(bean.getDec());
        } else {
            RdataBean bean = list.get(position);
            holder.title.setText(bean.getTitle());
            // The description joins two fields with two spaces, e.g. subtitle "Weekend" and fuli
            // "Meals" give "Weekend  Meals".
            holder.dec.setText(bean.getSubtitle() + "  " + bean.getFuli());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView dec;
    }
}
