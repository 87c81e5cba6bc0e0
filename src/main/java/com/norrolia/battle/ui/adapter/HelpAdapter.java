/*
 * Lists help entries as numbered rows and reports taps to a listener the caller sets.
 * onBindViewHolder shows each entry's title and a 1-based number taken from the row position. Each
 * HelpViewHolder registers itself once, at creation, as its row's click listener. On a tap it
 * forwards the adapter position to the HelpItemClickListener if one is set.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;
import com.norrolia.battle.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
    private Context context;
    private List<HelpBean.DataBean> helpList;
    private final LayoutInflater inflater;
    public HelpAdapter(List<HelpBean.DataBean> helpList, Context context) {
        this.helpList = helpList;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpViewHolder(inflater.inflate(R.layout.item_help, parent, false));
    }

    @Override
    public void onBindViewHolder(HelpViewHolder viewHolder,int position) {
        viewHolder.contentView.setText(helpList.get(position).getTitle());
        // Numbers come from the position, not the data: position 0 shows "1" and position 4 shows
        // "5".
        viewHolder.numberView.setText((position+1)+"");
    }

    /**
     * Null until setOnItemClickListener is called, and taps before then are ignored. It is read at
     * tap time, so a listener set after rows exist still takes effect.
     */
    private HelpItemClickListener itemClickListener;
    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(HelpItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        return helpList.size();
    }

    public class HelpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView contentView;
        private final TextView numberView;

        public HelpViewHolder(View itemView) {
            super(itemView);

            this.numberView = itemView.findViewById(R.id.tv_num);
            this.contentView = itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time so it matches the current data. It can be
            // RecyclerView.NO_POSITION (-1) while the layout is updating, and that value is passed
            // on unchecked.
            if(itemClickListener!=null){
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
    public interface HelpItemClickListener{
        void onItemClick(int position);
    }
}
