// Stand-in for MarqueeView 1.3.x (com.sunfusheng.marqueeview.MarqueeView).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one message per line and flips to the next every few seconds when there is more than one.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses a fixed 3000 ms interval with no slide animation. The mv* XML attributes that
        // MarqueeView reads, such as the interval and text size, are ignored here.
        setFlipInterval(3000);
    }

    /**
     * Replaces the messages shown with these.
     */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(14);
            textView.setText(notice);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
