/*
 * Binds each bank list row from a BankListBean.DataBean through BaseQuickAdapter, which inflates
 * layoutResId per item and calls convert to fill it. Two labels get the bean's limit strings, and
 * the bank image is loaded by Glide with rounded corners.
 */
package com.norrolia.battle.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.BankListBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {
    public BankListAdapter(int layoutResId, List<BankListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
        // tv_money receives getTime_limit() and tv_day receives getDay_limit(). The setText calls
        // chain because each returns the same helper.
        helper.setText(R.id.tv_money, item.getTime_limit())
                .setText(R.id.tv_day, item.getDay_limit());

        ImageView imageView = helper.getView(R.id.bank_list_img);
        // A new options object is built on every bind. RoundedCorners takes its radius in pixels,
        // here 25.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(25));
        // Glide is started with the application context, so this load is not tied to the lifecycle
        // of the screen showing the list.
        Glide.with(App.getAppContext()).load(item.getBank_img()).apply(options).into(imageView);
    }
}
