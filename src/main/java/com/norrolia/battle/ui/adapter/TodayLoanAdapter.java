/*
 * Binds each loan product to a row through BaseQuickAdapter: name, introduction, apply count, rate
 * type, rate, amount range, a rounded logo and a flow of colored label chips. convert clears the
 * FlexboxLayout and rebuilds it with one chip per label from createLabelView. It hides the layout
 * when the product has no labels.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.TodayBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class TodayLoanAdapter extends BaseQuickAdapter<TodayBean.DataBean, BaseViewHolder> {

    public TodayLoanAdapter(int layoutResId, List<TodayBean.DataBean> todayList) {
        super(layoutResId, todayList);
    }


    /**
     * Builds a chip in code with centered 12sp text, 30-pixel side padding and 10-pixel side
     * margins. Fill, border and text colors are parsed from the label's color strings.
     */
    private View createLabelView(TodayBean.DataBean.LabelsBean label) {
        TextView labelView = new TextView(App.getAppContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(label.getName());
        labelView.setTextSize(12);
        labelView.setBackgroundResource(R.drawable.bg_label);
        // mutate gives this chip its own copy of the bg_label drawable's state, so recoloring it
        // leaves other views using that drawable unchanged. The cast requires bg_label to be a
        // shape drawable.
        GradientDrawable background = (GradientDrawable) labelView.getBackground().mutate();
        background.setStroke(1,Color.parseColor(label.getBackground()));
        background.setColor(Color.parseColor(label.getBackground()));
        labelView.setTextColor(Color.parseColor(label.getFont()));
        labelView.setPadding(30,0,30,0);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,10,0);
        labelView.setLayoutParams(lp);
        return labelView;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayBean.DataBean item) {
        // Numbers are concatenated into text. The amount range joins minimum and maximum with "~",
        // so 500 and 5000 show "500~5000".
        helper.setText(R.id.loan_name, item.getPname())
                .setText(R.id.loan_desc, item.getProduct_introduction())
                .setText(R.id.loan_apply, item.getApply_amount()+"")
                .setText(R.id.loan_rate_name, item.getAlgorithm_type())
                .setText(R.id.loan_money, item.getMinimum_amount()+"~"+item.getMaximum_amount());
        FlexboxLayout fl = helper.getView(R.id.fl_label);
        // A recycled row still holds the chips of an earlier item, so they are removed before any
        // are added.
        fl.removeAllViews();
        List<TodayBean.DataBean.LabelsBean> labels = item.getLabels();
        if(labels.isEmpty()){
            fl.setVisibility(View.GONE);
        }else {
            // a recycled row may have been hidden for an earlier item without labels
            fl.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                fl.addView(createLabelView(labels.get(i)));
            }
        }
        // The minimum rate gets a "%" suffix, so 0.05 shows "0.05%".
        helper.setText(R.id.loan_rate, item.getMin_algorithm()+"%");
        ImageView ivLoan = helper.getView(R.id.loan_img);
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(40)))
                .into(ivLoan);
    }
}
