/*
 * Binds message rows into the welfare_* views. convert sets the title, update time and
 * introduction text, then loads a head image and a center image, both with 14-pixel rounded
 * corners. The head image falls back to the bundled ic_msg_img drawable when the item has no logo.
 */
package com.norrolia.battle.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.MsgBean;

import java.util.List;

public class WelfareMessageAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {
    /**
     * layoutResId must contain welfare_name, welfare_time, welfare_desc, welfare_headimg and
     * welfare_centerimg.
     */
    public WelfareMessageAdapter(int layoutResId, List<MsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        Log.e("TAG...",item.getId()+"");
        helper.setText(R.id.welfare_name,item.getMessage_title())
                .setText(R.id.welfare_time,item.getUpdated_at())
                .setText(R.id.welfare_desc,item.getMessage_introduction());

        ImageView welfare_headimg = helper.getView(R.id.welfare_headimg);
        ImageView welfare_centerimg = helper.getView(R.id.welfare_centerimg);
        // TextUtils.isEmpty treats both null and an empty string as no logo, which selects the
        // bundled drawable.
        if (TextUtils.isEmpty(item.getMessage_logo())) {
            Glide.with(App.getAppContext())
                    .load(R.drawable.ic_msg_img)
                    .apply(new RequestOptions().transform(new RoundedCorners(14)))
                    .into(welfare_headimg);
        }else {
            Glide.with(App.getAppContext())
                    .load(item.getMessage_logo())
                    .apply(new RequestOptions().transform(new RoundedCorners(14)))
                    .into(welfare_headimg);
        }

        // The center image has no fallback and is loaded from whatever getMessage_img returns.
        Glide.with(App.getAppContext())
                .load(item.getMessage_img())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(welfare_centerimg);
    }
}
