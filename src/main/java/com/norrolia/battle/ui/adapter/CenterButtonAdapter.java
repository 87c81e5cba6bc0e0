/*
 * Shows a menu of icon-and-label buttons in a RecyclerView. Labels come from the list passed in,
 * while icons are chosen by position. onCreateViewHolder and onBindViewHolder only forward to
 * createHolder and bindHolder. A tap on a row is reported with its position to the listener set
 * through setOnItemClickListener.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.app.App;

import java.util.List;

public class CenterButtonAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    /**
     * Inflates with parent so the row gets proper layout params, but with attachToRoot false,
     * because RecyclerView attaches the view itself.
     */
    public CenterButtonHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_center_btn, parent, false);
        return new CenterButtonHolder(view);
    }

    /**
     * Stays null until set. Taps before that are ignored by the null check in the click handler.
     */
    private OnItemClickListener listener = null;
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Positions 0 to 3 pair items.get(position) with a fixed icon: ic_help, ic_feeback, ic_qq and
     * ic_setting, in that order. A row at position 4 or beyond gets neither text nor icon here.
     * For example, with five labels, the fifth row shows only what the layout itself holds.
     */
    public void bindHolder(CenterButtonHolder holder, int position) {
        if (position == 0) {
            holder.nameView.setText(items.get(0));
            holder.iconView.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.ic_help));
        } else if (position == 1) {
            holder.nameView.setText(items.get(1));
            holder.iconView.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.ic_feeback));
        } else if (position == 2) {
            holder.nameView.setText(items.get(2));
            holder.iconView.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.ic_qq));
        } else if (position == 3) {
            holder.nameView.setText(items.get(3));
            holder.iconView.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.ic_setting));
        }
        // A fresh listener on each bind captures this binding's position. The listener field is
        // read at tap time, so setting a new listener later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public CenterButtonAdapter(Context context, List<String> list) {
        this.context = context;
        this.items = list;
        // The inflater comes from the context's system service and is used by createHolder for
        // every row.
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class CenterButtonHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView iconView;

        public CenterButtonHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_img);
        }
    }

    @Override
    public int getItemCount() {
        // The list length alone decides how many rows appear.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CenterButtonHolder instances.
        bindHolder((CenterButtonHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
