/*
 * ButterKnife view binding for PropertyActivity. The constructor finds each bound view in source
 * by id, casts it and assigns it to the activity's package-private fields. It also attaches a
 * DebouncingOnClickListener that sends clicks on the ten click ids to onViewClicked. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears the activity's view
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class PropertyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PropertyActivity target;

    /**
     * Ten clickable views are held here only so unbind can remove their listeners. Five of them
     * (house, car, guarantee, back, close) have no field in the activity and exist only as click
     * targets.
     */
    private View viewHouse;
    private View viewHouseType;
    private View viewHouseAssessment;
    private View viewCar;
    private View viewGuarantee;
    private View viewClose;
    private View viewBtn;
    private View viewBack;
    private View viewGuaranteeValue;
    private View viewCarValue;

    /**
     * findRequiredViewAsType throws if the id is missing from source or the view is of the wrong
     * type. The quoted description names the field in that error.
     */
    public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        target.tvHouseAssessment = Utils.findRequiredViewAsType(source, R.id.tv_house_assessment, "field 'tvHouseAssessment'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarValue = Utils.findRequiredViewAsType(source, R.id.tv_car_value, "field 'tvCarValue'", TextView.class);
        target.tvGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
        target.tvGuaranteeValue = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_value, "field 'tvGuaranteeValue'", TextView.class);
        // Views that are both a field and a click target are looked up once with findRequiredView
        // and then cast, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.ll_house_type, "field 'llHouseType' and method 'onViewClicked'");
        target.llHouseType = Utils.castView(view, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
        viewHouseType = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_assessment, "field 'llHouseAssessment' and method 'onViewClicked'");
        target.llHouseAssessment = Utils.castView(view, R.id.ll_house_assessment, "field 'llHouseAssessment'", LinearLayout.class);
        viewHouseAssessment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_value, "field 'llCarValue' and method 'onViewClicked'");
        target.llCarValue = Utils.castView(view, R.id.ll_car_value, "field 'llCarValue'", LinearLayout.class);
        viewCarValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_value, "field 'llGuaranteeValue' and method 'onViewClicked'");
        target.llGuaranteeValue = Utils.castView(view, R.id.ll_guarantee_value, "field 'llGuaranteeValue'", LinearLayout.class);
        viewGuaranteeValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Setting the listener here makes tvBtn clickable. This is why PropertyActivity.initViews,
        // which runs after binding, sets it back to not clickable.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and close are click-only, so they are found without a cast and never stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house, "method 'onViewClicked'");
        viewHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
        viewCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee, "method 'onViewClicked'");
        viewGuarantee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PropertyActivity target = this.target;
        // Calling unbind twice is an error, not something silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so the activity no longer holds views after
        // unbind.
        target.tvName = null;
        target.rlHead = null;
        target.tvHouse = null;
        target.tvHouseType = null;
        target.tvHouseAssessment = null;
        target.tvCar = null;
        target.tvCarValue = null;
        target.tvGuarantee = null;
        target.tvGuaranteeValue = null;
        target.llHouseType = null;
        target.llHouseAssessment = null;
        target.llCarValue = null;
        target.llGuaranteeValue = null;
        target.tvBtn = null;

        // Each listener is detached so the views no longer keep a reference to the activity
        // through the anonymous listener. The views held here are then dropped too.
        viewHouseType.setOnClickListener(null);
        viewHouseType = null;
        viewHouseAssessment.setOnClickListener(null);
        viewHouseAssessment = null;
        viewCarValue.setOnClickListener(null);
        viewCarValue = null;
        viewGuaranteeValue.setOnClickListener(null);
        viewGuaranteeValue = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewHouse.setOnClickListener(null);
        viewHouse = null;
        viewCar.setOnClickListener(null);
        viewCar = null;
        viewGuarantee.setOnClickListener(null);
        viewGuarantee = null;
    }
}
