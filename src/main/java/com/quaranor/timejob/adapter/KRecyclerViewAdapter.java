/*
 * Binds a horizontal row of hot-job cards, one title per JobBean, and forwards taps on a card to a
 * listener set through setOnclickInterface. The listener is optional; taps are ignored until one
 * is set.
 */
package com.quaranor.timejob.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.bean.JobBean;

import java.util.List;

/**
 * 看看页横向的热门卡片
 */
public class KRecyclerViewAdapter extends RecyclerView.Adapter<KRecyclerViewAdapter.ViewHolder> {
    List<JobBean> list;
    clickInterface onclickInterface;

    public KRecyclerViewAdapter(List<JobBean> list) {
        this.list = list;
    }

    public void setOnclickInterface(clickInterface clickInterface) {
        this.onclickInterface = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        // A new listener is set on every bind, and it reads the position at tap time through
        // getAdapterPosition rather than the bound position, so the index follows the item if
        // items move; it can be RecyclerView.NO_POSITION (-1) while the card is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickInterface != null) {
                    onclickInterface.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_hot_title);
        }
    }

    /**
     * 卡片点击回调，position 是卡片在列表里的下标
     */
    public interface clickInterface {
        void onClick(View view, int position);
    }
}
