/*
 * Shows a list of title and content pairs in a RecyclerView, one item_details_rvdialog row each.
 * The inflater is fetched once from the constructor's context and reused by onCreateViewHolder.
 * onBindViewHolder reads the pair at the bound position, and getItemCount reports the list size.
 * The list is held by reference and read directly, so it must stay non-null and in step with
 * notify calls.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.bean.DetailsBean;

import java.util.List;

public class DetailsDialogAdapter extends RecyclerView.Adapter<DetailsDialogAdapter.DetailViewHolder> {
    private Context context;
    private List<DetailsBean.DataBean.DetailBean> details;
    private LayoutInflater inflater;

    public DetailsDialogAdapter(Context context, List<DetailsBean.DataBean.DetailBean> details) {
        this.context = context;
        this.details = details;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        return new DetailViewHolder(inflater.inflate(R.layout.item_details_rvdialog, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(details.get(position).getTitle());
        viewHolder.contentView.setText(details.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView contentView;

        /**
         * Both TextViews are looked up once here, so binding only has to set their text.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
