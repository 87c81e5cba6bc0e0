/*
 * Binds loan product rows. convert fills in the name, a loan-period line, the apply_amount value,
 * an amount range and a min-to-max rate line. It shows at most the first two labels as colored
 * chips in a wrapping row and loads the logo with 14-pixel rounded corners. createLabelView turns
 * one label into a chip colored from the label's strings, and because holders are reused, convert
 * clears old chips and sets the chip row's visibility again on every bind.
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
import com.norrolia.battle.bean.SimilarityBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class SimilarityAdapter extends BaseQuickAdapter<SimilarityBean.DataBean,BaseViewHolder> {

    /**
     * layoutResId must contain every view id used in convert; data is the list of products shown.
     */
    public SimilarityAdapter(int layoutResId, List<SimilarityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimilarityBean.DataBean item) {
        helper.setText(R.id.loan_name,item.getPname())
                .setText(R.id.loan_time,"借款周期: "+item.getMin_cycle())
                .setText(R.id.loan_apply,item.getApply_amount()+"")
                .setText(R.id.loan_money,item.getMinimum_amount()+"~"+item.getMaximum_amount());
        // For example, rates of 0.5 and 1.2 give "借款利率: 0.5%-1.2%".
        helper.setText(R.id.loan_rate,"借款利率: "+item.getMin_algorithm()+"%-"+item.getMax_algorithm()+"%");
        FlexboxLayout fl_label = helper.getView(R.id.fl_label);
        // Clearing first stops chips from an earlier item bound to this recycled holder from
        // staying on screen.
        fl_label.removeAllViews();
        List<SimilarityBean.DataBean.LabelsBean> labels = item.getLabels();
        // labels must be non-null; an empty list collapses the chip row.
        if (labels.isEmpty()) {
            fl_label.setVisibility(View.GONE);
        } else {
            fl_label.setVisibility(View.VISIBLE);
            // With five labels, indices 0 and 1 are added and the loop exits when i reaches 2;
            // with one label, only index 0 is added.
            for (int i = 0; i < labels.size(); i++) {
                // show at most two labels
                if (i == 2){
                    break;
                }
                View childView = createLabelView(labels.get(i));
                fl_label.addView(childView);
            }
        }
        helper.setText(R.id.loan_rate,"借款利率: "+item.getMin_algorithm()+"%-"+item.getMax_algorithm()+"%");
        ImageView loan_img = helper.getView(R.id.loan_img);
        // The application context ties the load to the app rather than to the screen, and 14 is
        // the corner radius in pixels.
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(loan_img);
    }

    private View createLabelView(SimilarityBean.DataBean.LabelsBean label) {
        TextView labelView = new TextView(App.getAppContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(label.getName());
        labelView.setTextSize(12);
        labelView.setBackgroundResource(R.drawable.bg_label);
        // The cast needs bg_label to be a shape drawable. mutate gives this chip private drawable
        // state, so recoloring it does not spread to other views using bg_label.
        GradientDrawable background = (GradientDrawable) labelView.getBackground().mutate();
        // parseColor throws IllegalArgumentException on an unreadable color string; stroke and
        // fill share one color, so the 1-pixel border does not stand apart from the fill.
        background.setStroke(1,Color.parseColor(label.getBackground()));
        background.setColor(Color.parseColor(label.getBackground()));
        labelView.setTextColor(Color.parseColor(label.getFont()));

        // Padding and margins here are raw pixels, not density-independent units.
        labelView.setPadding(30, 0, 30, 0);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,10,0);
        labelView.setLayoutParams(lp);
        return labelView;
    }
}
