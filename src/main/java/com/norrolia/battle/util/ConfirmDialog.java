/*
 * Two-button confirmation dialog with a title, built from the item_dialog layout and Dialog_Msg
 * style. Setters only store texts and listeners; onCreate applies them, and it runs when the
 * dialog is first shown. So texts set later never reach the views, while listener changes still
 * take effect because the click handlers read the fields at click time. show stretches the window
 * to full screen each time. Neither button dismisses the dialog; that is left to the listeners.
 */
package com.norrolia.battle.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrolia.battle.R;

public class ConfirmDialog extends Dialog {

    /**
     * A null text leaves the layout's own text in place.
     */
    private String noText;
    private String yesText;
    private String titleText;
    private TextView noButton;
    private TextView yesButton;
    private TextView titleView;

    private YesClickListener yesListener;
    private NoClickListener noListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.Dialog_Msg);
    }

    private void bindClickListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; with none set the click does nothing.
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    private void bindText() {
        if (titleText != null)
            titleView.setText(titleText);
        if (yesText != null)
            yesButton.setText(yesText);
        if (noText != null)
            noButton.setText(noText);
    }

    private void findViews() {
        // These ids have to exist in item_dialog; otherwise bindText fails on a null view.
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        titleView = findViewById(R.id.title);
    }

    /**
     * This overload takes a String and fills the layout's title view, not the window title that
     * Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setNoButton(String text, NoClickListener listener) {
        // A null text keeps any earlier text, but the listener is always replaced, so passing null
        // clears it.
        if (text != null) {
            this.noText = text;
        }
        this.noListener = listener;
    }

    public void setYesButton(String text, YesClickListener listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog);
        setCanceledOnTouchOutside(true);
        findViews();
        bindText();
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();

        // MATCH_PARENT in both directions plus zero decor padding make the window cover the
        // screen. This is reapplied after every super.show.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface YesClickListener {
        void onYesClick();
    }

    public interface NoClickListener {
        void onNoClick();
    }

}
