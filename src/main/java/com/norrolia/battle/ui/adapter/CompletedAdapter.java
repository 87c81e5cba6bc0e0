/*
 * Lists CompletedBean records in a RecyclerView, one item_completed row per bean.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. bindHolder reads
 * the bean at the row's position and writes its time, money, interest, principal and a formatted
 * date into five TextViews.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.bean.CompletedBean;

import java.util.List;

public class CompletedAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CompletedBean> items;

    public CompletedHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_completed, parent, false);
        return new CompletedHolder(view);
    }

    public void bindHolder(CompletedHolder holder, int position) {
        // items.get(position) is safe because getItemCount returns items.size(), which bounds
        // every position RecyclerView binds.
        CompletedBean bean = items.get(position);
        holder.timeView.setText(bean.getTime());
        holder.moneyView.setText(bean.getMoney());
        holder.interestView.setText(bean.getInterest());
        // The principal text gets a fixed label in front of getPrincipa().
        holder.principalView.setText("含本金" + bean.getPrincipa());
        // The year, month and day are copies, so the carry adjustment below leaves the bean
        // unchanged.
        int year = bean.getYear();
        int month = bean.getMonth();
        int day = bean.getDay();
        // a month past December falls into the next year
        if (month > 12) {
            // For example, year 10, month 14 and day 3 give year 11 and month 2, shown as
            // "11/2/3". Month 5 and day 3 stay in the else branch and show "5/3", with no year.
            year = year + 1;
            month = month - 12;
            holder.dateView.setText(year + "/" + month + "/" + day);
        } else {
            holder.dateView.setText(month + "/" + day);
        }
    }

    public CompletedAdapter(Context context, List<CompletedBean> list) {
        this.context = context;
        this.items = list;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class CompletedHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;
        private final TextView moneyView;
        private final TextView interestView;
        private final TextView dateView;
        private final TextView principalView;
        public CompletedHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
            interestView = itemView.findViewById(R.id.tv_interest);
            // dateView comes from R.id.tv_data and principalView from R.id.tv_invest, so these ids
            // must exist in item_completed or the views are null.
            dateView = itemView.findViewById(R.id.tv_data);
            principalView = itemView.findViewById(R.id.tv_invest);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only CompletedHolder.
        bindHolder((CompletedHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
