/*
 * Binds product rows. convert writes the name, introduction, apply_amount value, rate type, amount
 * range and minimum rate, rebuilds the label chips in a wrapping FlexboxLayout and loads the logo
 * with 40-pixel rounded corners. createLabelView makes each chip, coloring it from the label's
 * color strings. Because holders are recycled, each bind first removes the previous item's chips
 * and sets the row's visibility again.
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
import com.norrolia.battle.bean.SortBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortBean.DataBean,BaseViewHolder> {

    /**
     * layoutResId must contain every view id that convert looks up; data is the list of items
     * shown.
     */
    public SortAdapter(int layoutResId, List<SortBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean.DataBean item) {
        helper.setText(R.id.loan_name,item.getPname())
                .setText(R.id.loan_desc,item.getProduct_introduction())
                .setText(R.id.loan_apply,item.getApply_amount()+"")
                .setText(R.id.loan_rate_name,item.getAlgorithm_type())
                .setText(R.id.loan_money,item.getMinimum_amount()+"~"+item.getMaximum_amount());

        FlexboxLayout fl_label = helper.getView(R.id.fl_label);
        // Without this, a reused holder would keep the chips of whatever item it showed before.
        fl_label.removeAllViews();
        List<SortBean.DataBean.LabelsBean> labels = item.getLabels();
        // labels must be non-null; an empty list hides the chip row entirely.
        if (labels.isEmpty()) {
            fl_label.setVisibility(View.GONE);
        } else {
            fl_label.setVisibility(View.VISIBLE);
            // Every label becomes a chip with no cap, and FlexboxLayout wraps the chips onto new
            // lines when they run past the row width.
            for (int i = 0; i < labels.size(); i++) {
                View childView = createLabelView(labels.get(i));
                fl_label.addView(childView);
            }
        }

        // For example, a minimum rate of 1.5 shows as "1.5%".
        helper.setText(R.id.loan_rate,item.getMin_algorithm()+"%");
        ImageView loan_img = helper.getView(R.id.loan_img);
        // The application context keeps the request tied to the app's lifetime, and the corner
        // radius is 40 pixels.
        Glide.with(App.getAppContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(40)))
                .into(loan_img);
    }

    private View createLabelView(SortBean.DataBean.LabelsBean label) {
        TextView labelView = new TextView(App.getAppContext());
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(label.getName());
        labelView.setTextSize(12);
        labelView.setBackgroundResource(R.drawable.bg_label);
        // The cast requires bg_label to be a shape drawable; mutate keeps the color changes below
        // from reaching other views that share the bg_label drawable state.
        GradientDrawable background = (GradientDrawable) labelView.getBackground().mutate();
        // parseColor throws IllegalArgumentException for a color string it cannot read; the
        // 1-pixel stroke matches the fill color.
        background.setStroke(1,Color.parseColor(label.getBackground()));
        background.setColor(Color.parseColor(label.getBackground()));
        labelView.setTextColor(Color.parseColor(label.getFont()));

        // These padding and margin values are pixels.
        labelView.setPadding(30, 0, 30, 0);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,10,0);
        labelView.setLayoutParams(lp);
        return labelView;
    }
}
