/*
 * Binds product rows. convert writes the name, a loan-period line built from the maximum cycle,
 * the apply_amount value, the rate type with a trailing colon, an amount range and the minimum
 * rate. It then rebuilds every label as a colored chip in a wrapping row and loads the logo with
 * 14-pixel rounded corners. createLabelView builds each chip from the label's color strings, and
 * since holders are recycled, each bind clears old chips and sets the row's visibility again.
 */
package com.norrolia.battle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.VipListBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class VipListAdapter extends BaseQuickAdapter<VipListBean.DataBean, BaseViewHolder> {
    /**
     * layoutResId must contain every view id used in convert; data is the list of items shown.
     */
    public VipListAdapter(int layoutResId, List<VipListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean.DataBean item) {
        helper.setText(R.id.loan_name,item.getPname())
                .setText(R.id.loan_time,"借款周期: "+item.getMax_cycle())
                .setText(R.id.loan_apply,item.getApply_amount()+"")
                .setText(R.id.loan_rate_name,item.getAlgorithm_type()+":")
                .setText(R.id.loan_money,item.getMinimum_amount()+"~"+item.getMaximum_amount());

        FlexboxLayout fl_label = helper.getView(R.id.fl_label);
        // A reused holder still holds the previous item's chips until they are removed here.
        fl_label.removeAllViews();
        List<VipListBean.DataBean.LabelsBean> labels = item.getLabels();
        // labels must be non-null; an empty list hides the chip row.
        if (labels.isEmpty()) {
            fl_label.setVisibility(View.GONE);
        } else {
            fl_label.setVisibility(View.VISIBLE);
            // All labels are added with no limit, and FlexboxLayout wraps them onto further lines
            // as needed.
            for (int i = 0; i < labels.size(); i++) {
                View childView = createLabelView(labels.get(i));
                fl_label.addView(childView);
            }
        }

        // For example, a minimum rate of 0.8 shows as "0.8%".
        helper.setText(R.id.loan_rate,item.getMin_algorithm()+"%");
        ImageView loan_img = helper.getView(R.id.loan_img);
        // The request is tied to the application context, and 14 is the corner radius in pixels.
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(loan_img);
    }

    private View createLabelView(VipListBean.DataBean.LabelsBean label) {
        TextView labelView = new TextView(App.getAppContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(label.getName());
        labelView.setTextSize(12);
        labelView.setBackgroundResource(R.drawable.bg_label);
        // The cast needs bg_label to be a shape drawable; mutate gives this chip its own drawable
        // state, so the recoloring below stays local.
        GradientDrawable background = (GradientDrawable) labelView.getBackground().mutate();
        // parseColor throws IllegalArgumentException for an unreadable color string; the 1-pixel
        // stroke matches the fill.
        background.setStroke(1,Color.parseColor(label.getBackground()));
        background.setColor(Color.parseColor(label.getBackground()));
        labelView.setTextColor(Color.parseColor(label.getFont()));

        // Padding and margins are pixels, while the text size is in scaled pixels.
        labelView.setPadding(30, 0, 30, 0);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,10,0);
        labelView.setLayoutParams(lp);
        return labelView;
    }
}
