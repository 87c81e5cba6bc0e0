// Stand-in for SuperTextView (com.allen.library.SuperTextView).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row showing the text of its sLeftTextString attribute at the left, centred vertically. The app
 * declares that attribute, so it is looked up by name in the app's package.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the left text attribute is read. The library's other texts, icons and dividers
        // given in attrs are not shown.
        int leftTextAttr = getResources().getIdentifier("sLeftTextString", "attr", context.getPackageName());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{leftTextAttr});
        leftTextView = new TextView(context);
        leftTextView.setText(typedArray.getString(0));
        typedArray.recycle();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        addView(leftTextView, params);
    }

    public String getLeftString() {
        return leftTextView.getText().toString().trim();
    }
}
