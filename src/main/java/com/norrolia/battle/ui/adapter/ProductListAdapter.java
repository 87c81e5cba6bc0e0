/*
 * Binds product rows from CenterBean.DataBean.ProductListBeanX through BaseQuickAdapter, which
 * inflates layoutResId per item and calls convert. The name, maximum amount and introduction go
 * into three labels, and the logo loads through Glide with rounded corners.
 */
package com.norrolia.battle.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.bean.CenterBean;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<CenterBean.DataBean.ProductListBeanX,BaseViewHolder> {
    public ProductListAdapter(int layoutResId, List<CenterBean.DataBean.ProductListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterBean.DataBean.ProductListBeanX item) {
        // tool_money shows a fixed prefix followed by getMaximum_amount(), and the other two
        // labels take the bean strings unchanged.
        helper.setText(R.id.tool_name,item.getPname())
                .setText(R.id.tool_money,"最高: "+item.getMaximum_amount())
                .setText(R.id.tool_desc,item.getProduct_introduction());

        ImageView imageView = helper.getView(R.id.tool_img);
        // The corner radius is 14 pixels, smaller than the 25 used for bank rows.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(14));
        // mContext is the context BaseQuickAdapter holds, so this Glide request follows that
        // context rather than the application.
        Glide.with(mContext).load(item.getProduct_logo()).apply(options).into(imageView);
    }
}
