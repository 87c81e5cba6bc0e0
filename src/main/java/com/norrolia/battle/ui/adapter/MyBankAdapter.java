/*
 * Binds each bank card to a row through BaseQuickAdapter. It shows the bank name and card number,
 * colors the row background from the card's color string, and loads the logo with Glide using
 * 14-pixel rounded corners.
 */
package com.norrolia.battle.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.MyBankBean;

import java.util.List;

public class MyBankAdapter extends BaseQuickAdapter<MyBankBean.DataBean, BaseViewHolder> {
    public MyBankAdapter(int layoutResId, List<MyBankBean.DataBean> banks) {
        super(layoutResId, banks);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankBean.DataBean item) {
        helper.setText(R.id.tv_bank_name,item.getOpen_bank())
                .setText(R.id.tv_bank_num,item.getBank_card());
        LinearLayout linearLayout = helper.getView(R.id.ll_mybank);
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". It throws
        // IllegalArgumentException for text it cannot parse, which ends the binding of this row.
        linearLayout.setBackgroundColor(Color.parseColor(item.getColor()));

        ImageView ivLogo = helper.getView(R.id.iv_img);
        // Loading through the application context ties the request to the app's lifetime rather
        // than to a screen.
        Glide.with(App.getAppContext())
                .load(item.getBank_logo())
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)))
                .into(ivLogo);
    }
}
