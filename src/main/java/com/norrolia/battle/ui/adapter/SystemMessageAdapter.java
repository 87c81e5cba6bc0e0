/*
 * Binds message rows. convert sets the title, update time and introduction text, then loads a head
 * image and a center image, both with 14-pixel rounded corners. The head image falls back to the
 * bundled ic_msg_img drawable when the item has no logo.
 */
package com.norrolia.battle.ui.adapter;

import android.text.TextUtils;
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

public class SystemMessageAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {

    /**
     * layoutResId must contain system_name, system_time, system_content, system_headimg and
     * welfare_centerimg.
     */
    public SystemMessageAdapter(int layoutResId, List<MsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        helper.setText(R.id.system_name,item.getMessage_title())
                .setText(R.id.system_time,item.getUpdated_at())
                .setText(R.id.system_content,item.getMessage_introduction());

        ImageView system_headimg = helper.getView(R.id.system_headimg);
        ImageView welfare_centerimg = helper.getView(R.id.welfare_centerimg);
        // TextUtils.isEmpty is true for both null and an empty string, so either one selects the
        // bundled drawable instead of a remote load.
        if (TextUtils.isEmpty(item.getMessage_logo())) {
            Glide.with(App.getAppContext())
                    .load(R.drawable.ic_msg_img)
                    .apply(new RequestOptions().transform(new RoundedCorners(14)))
                    .into(system_headimg);
        }else {
            Glide.with(App.getAppContext())
                    .load(item.getMessage_logo())
                    .apply(new RequestOptions().transform(new RoundedCorners(14)))
                    .into(system_headimg);
        }

        // The center image has no such fallback; whatever getMessage_img returns is handed to
        // Glide as it is.
        Glide.with(App.getAppContext())
                .load(item.getMessage_img())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(welfare_centerimg);
    }

}
