/*
 * Binds product rows. convert fills in the name, a maximum-amount line prefixed with "最高: " and
 * the introduction, then loads the logo into tool_img through Glide with the application context
 * and 14-pixel rounded corners.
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
import com.norrolia.battle.bean.ToolBean;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolBean.DataBean.ProductListBeanX, BaseViewHolder> {
    /**
     * layoutResId must contain tool_name, tool_money, tool_desc and tool_img.
     */
    public ToolAdapter(int layoutResId, List<ToolBean.DataBean.ProductListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean.DataBean.ProductListBeanX item) {
        helper.setText(R.id.tool_name,item.getPname())
                .setText(R.id.tool_money,"最高: "+item.getMaximum_amount())
                .setText(R.id.tool_desc,item.getProduct_introduction());

        ImageView tool_img = helper.getView(R.id.tool_img);
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(tool_img);
    }
}
