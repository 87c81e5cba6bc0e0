/*
 * Binds loan product rows in a RecyclerView list. For each position the base adapter calls convert
 * with a recycled holder. convert fills in the name, introduction, apply_amount value, rate type,
 * amount range and minimum rate. It then rebuilds a wrapping row of colored label chips and loads
 * the logo with rounded corners. createLabelView makes one chip per label, taking its fill and
 * text colors from the label's color strings, and convert resets every view it touches because
 * holders are reused.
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
import com.norrolia.battle.bean.RelievedBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MiddleProductAdapter extends BaseQuickAdapter<RelievedBean.DataBean.MiddleProductBean,BaseViewHolder> {

    /**
     * layoutResId is the row layout inflated for each position and must contain every view id that
     * convert looks up; data is the list of products shown.
     */
    public MiddleProductAdapter(int layoutResId, List<RelievedBean.DataBean.MiddleProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelievedBean.DataBean.MiddleProductBean item) {
        helper.setText(R.id.loan_name,item.getPname())
                .setText(R.id.loan_desc,item.getProduct_introduction())
                .setText(R.id.loan_apply,item.getApply_amount()+"")
                .setText(R.id.loan_rate_name,item.getAlgorithm_type())
                .setText(R.id.loan_money,item.getMinimum_amount()+"~"+item.getMaximum_amount());

        FlexboxLayout fl_label = helper.getView(R.id.fl_label);
        // Holders are recycled, so chips left by an earlier item must be cleared first, or they
        // would pile up across binds.
        fl_label.removeAllViews();
        List<RelievedBean.DataBean.MiddleProductBean.LabelsBean> labels = item.getLabels();
        // labels must be non-null; an empty list hides the whole chip row instead of leaving blank
        // space.
        if (labels.isEmpty()) {
            fl_label.setVisibility(View.GONE);
        } else {
            fl_label.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                View childView = createLabelView(labels.get(i));
                fl_label.addView(childView);
            }
        }

        // For example, a minimum rate of 0.5 shows as "0.5%".
        helper.setText(R.id.loan_rate,item.getMin_algorithm()+"%");
        ImageView loan_img = helper.getView(R.id.loan_img);
        // Loading through the application context ties the request to the app's lifetime rather
        // than to the screen holding the list; RoundedCorners takes its radius in pixels.
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(40)))
                .into(loan_img);
    }

    /**
     * Builds one chip whose fill, border and text colors come from the label's color strings;
     * Color.parseColor throws IllegalArgumentException for a string it cannot read.
     */
    private View createLabelView(RelievedBean.DataBean.MiddleProductBean.LabelsBean label) {
        TextView labelView = new TextView(App.getAppContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(label.getName());
        labelView.setTextSize(12);
        labelView.setBackgroundResource(R.drawable.bg_label);
        // The cast requires bg_label to be a shape drawable. mutate gives this chip its own
        // drawable state, because drawables from one resource share it and recoloring without
        // mutate would change every view using bg_label.
        GradientDrawable background = (GradientDrawable) labelView.getBackground().mutate();
        // The 1-pixel stroke uses the fill color, so the outline blends into the chip.
        background.setStroke(1,Color.parseColor(label.getBackground()));
        background.setColor(Color.parseColor(label.getBackground()));
        labelView.setTextColor(Color.parseColor(label.getFont()));

        // Padding and margins are in pixels, while the text size set above is in scaled pixels.
        labelView.setPadding(30, 0, 30, 0);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,10,0);
        labelView.setLayoutParams(lp);
        return labelView;
    }
}
