/*
 * Shows a list of strings as selectable rows, with at most one highlighted. selectedPosition holds
 * the highlighted index, or -1 for none. setSelectedPosition stores a new index and rebinds every
 * row. A tap never changes the selection by itself; it only reports the view and position to the
 * LoanItemClickListener, which can then call setSelectedPosition.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolia.battle.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.LoanViewHolder> {
    private List<String> items;
    private Context context;
    private Map<Integer,Boolean> checkedStates = new HashMap<>();//所有条目的选中状态
    private int selectedPosition = -1;

    public LoanListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View loanView = LayoutInflater.from(context).inflate(R.layout.item_loan, parent, false);
        return new LoanViewHolder(loanView);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds every row, which clears the old highlight as well as
        // drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final LoanViewHolder viewHolder,final int position) {
        viewHolder.nameView.setText(items.get(position));
        // The listener receives the position captured at this bind. Each rebind, including the one
        // setSelectedPosition triggers, replaces it with the current value.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v,position);
                }

            }
        });

        // Both branches set text color and background, so a recycled row that was once selected is
        // fully restyled. The selected row gets white text on item_loanselect; every other row
        // gets black text on item_loan.
        if(selectedPosition==position){
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_white));
            viewHolder.nameView.setBackgroundResource(R.drawable.item_loanselect);
        }else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_black));
            viewHolder.nameView.setBackgroundResource(R.drawable.item_loan);
        }
    }

    /**
     * Null until setItemClickListener is called, and taps before then do nothing.
     */
    private LoanItemClickListener itemClickListener = null;
    public void setItemClickListener(LoanItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LoanViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public LoanViewHolder(View loanView) {
            super(loanView);
            this.nameView = loanView.findViewById(R.id.tv_name);

        }
    }

    public interface LoanItemClickListener{
        void onItemClick(View view, int postion);
    }
}
