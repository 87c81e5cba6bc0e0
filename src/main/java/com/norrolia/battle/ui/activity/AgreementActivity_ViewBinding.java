/*
 * Connects AgreementActivity to its layout: the constructor resolves the back icon, name text and
 * both agreement rows by id into the activity's fields. Each of the three clickable views gets a
 * debouncing listener that calls onViewClicked with the clicked view. Those views are also held
 * here so unbind can remove their listeners after clearing the activity fields.
 */
package com.norrolia.battle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norrolia.battle.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View ivBackView;
    private View agreementRegisterView;
    private View agreementPrivacyView;

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView converts the found view to ImageView, with the description string naming the
        // field if the conversion fails.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The same view serves as both field and click target, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.agreement_register, "field 'agreementRegister' and method 'onViewClicked'");
        target.agreementRegister = Utils.castView(view, R.id.agreement_register, "field 'agreementRegister'", SuperTextView.class);
        agreementRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_privacy, "field 'agreementPrivacy' and method 'onViewClicked'");
        target.agreementPrivacy = Utils.castView(view, R.id.agreement_privacy, "field 'agreementPrivacy'", SuperTextView.class);
        agreementPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind meets the check above and throws.
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.agreementRegister = null;
        target.agreementPrivacy = null;

        // Listeners are removed through the views held here, not through the target fields, which
        // were just set to null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        agreementRegisterView.setOnClickListener(null);
        agreementRegisterView = null;
        agreementPrivacyView.setOnClickListener(null);
        agreementPrivacyView = null;
    }
}
