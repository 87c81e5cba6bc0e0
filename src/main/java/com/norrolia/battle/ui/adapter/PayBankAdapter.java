/*
 * Lists the user's bank cards for choosing one to pay with, and marks the chosen card with a check
 * icon. selectedPosition holds the chosen index, with -1 meaning none. setSelectedPosition stores
 * it and rebinds all rows through notifyDataSetChanged. Taps only go to the
 * PayBankItemClickListener with the bound position, so the selection changes only when the caller
 * calls setSelectedPosition.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.MyBankBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBankAdapter extends RecyclerView.Adapter<PayBankAdapter.BankViewHolder> {
    private List<MyBankBean.DataBean> banks;
    private Context context;
    private Map<Integer,Boolean> checkedStates = new HashMap<>();//所有条目的选中状态
    private int selectedPosition = -1;

    public PayBankAdapter(Context context, List<MyBankBean.DataBean> banks) {
        this.context = context;
        this.banks = banks;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View bankView = LayoutInflater.from(context).inflate(R.layout.item_paybank, parent, false);
        return new BankViewHolder(bankView);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BankViewHolder viewHolder,final int position) {

        viewHolder.bankNameView.setText(banks.get(position).getOpen_bank());
        // The handler captures this bind's position. Because setSelectedPosition rebinds every
        // row, all handlers are refreshed whenever the selection changes.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v,position);
                }

            }
        });
        // Visibility is set in both branches so a recycled row drops a stale check. INVISIBLE
        // rather than GONE keeps the icon's space, so the layout doesn't shift when the selection
        // moves.
        if (selectedPosition == position) {
            viewHolder.checkView.setVisibility(View.VISIBLE);

        } else {
            viewHolder.checkView.setVisibility(View.INVISIBLE);

        }
        // The logo loads through the application context with a 14-pixel corner radius. Loading
        // into logoView replaces any earlier Glide request on that view when rows are recycled.
        Glide.with(App.getAppContext())
                .load(banks.get(position).getBank_logo())
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)))
                .into(viewHolder.logoView);
    }

    /**
     * Null until setItemClickListener is called, and taps before then are ignored.
     */
    private PayBankItemClickListener itemClickListener = null;
    public void setItemClickListener(PayBankItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        private final TextView bankNameView;
        private final ImageView logoView;
        private final ImageView checkView;
        private final LinearLayout bankLayout;

        public BankViewHolder(View bankView) {
            super(bankView);

            this.bankNameView = bankView.findViewById(R.id.tv_bank_name);
            this.logoView = bankView.findViewById(R.id.iv_img);
            this.checkView = bankView.findViewById(R.id.pay_check);
            this.bankLayout = bankView.findViewById(R.id.ll_mybank);

        }
    }

    public interface PayBankItemClickListener{
        void onItemClick(View view, int postion);
    }
}
