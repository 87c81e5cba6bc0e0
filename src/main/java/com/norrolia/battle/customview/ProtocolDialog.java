/*
 * Shows a consent dialog with up to two agreement links and a confirm button, and turns each tap
 * into a callback on its listener. The views are looked up once in the constructor, after
 * setContentView, and the setters then change only their text, their visibility and the listeners.
 * A caller sets the first name first, then any second name and its listener, then the confirm
 * button, and calls show, which stretches the window to full width.
 */
package com.norrolia.battle.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrolia.battle.R;

/**
 * Consent prompt shown before a product opens: one or two agreement titles, each a link handled
 * by its listener, and a confirm button. A dialog that is reused for several products shows the
 * agreements set since the last setFirstProtocolName, which hides the previous second one.
 */
public class ProtocolDialog extends Dialog {

    private TextView firstView;
    private TextView secondView;
    private TextView confirmView;

    /**
     * URL of the first agreement. The links themselves are opened by the listeners.
     */
    private String protocolUrl;

    /**
     * Each listener is null until set, and a tap with no listener does nothing.
     */
    private ProtocolClickListener protocolListener;
    private OnSecondProtocolClickListener secondProtocolListener;
    private OnConfirmListener confirmListener;

    public ProtocolDialog(Context context) {
        super(context, R.style.Dialog_Msg);
        setContentView(R.layout.dialog_protocol);
        // These lookups work only after setContentView, which is why they come after it in the
        // constructor.
        firstView = findViewById(R.id.protocol_first);
        secondView = findViewById(R.id.protocol_second);
        confirmView = findViewById(R.id.protocol_confirm);

        firstView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocolListener != null) {
                    protocolListener.onProtocolClick();
                }
            }
        });
        secondView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondProtocolListener != null) {
                    secondProtocolListener.onSecondProtocolClick();
                }
            }
        });
        // The dialog stays open after a confirm; the listener dismisses it.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public void setProtocolUrl(String url) {
        this.protocolUrl = url;
    }

    /**
     * Because this clears the second title and its listener, it must be called before
     * setSecondProtocolName and setOnSecondProtocolClickListener, or their settings are lost.
     */
    public void setFirstProtocolName(String name) {
        firstView.setText(name);
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.GONE);
        secondProtocolListener = null;
    }

    /**
     * Sets only the text and visibility; the click listener is set separately.
     */
    public void setSecondProtocolName(String name) {
        secondView.setText(name);
        secondView.setVisibility(View.VISIBLE);
    }

    public void setOnProtocolClickListener(ProtocolClickListener listener) {
        this.protocolListener = listener;
    }

    public void setOnSecondProtocolClickListener(OnSecondProtocolClickListener listener) {
        this.secondProtocolListener = listener;
    }

    /**
     * Calling this again replaces both the label and the listener.
     */
    public void setConfirmButton(String text, OnConfirmListener listener) {
        confirmView.setText(text);
        this.confirmListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // 居中，宽度铺满
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Set after super.show on every call, so the full width and centring are applied again
        // each time the dialog is shown.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public interface ProtocolClickListener {
        void onProtocolClick();
    }

    public interface OnSecondProtocolClickListener {
        void onSecondProtocolClick();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
