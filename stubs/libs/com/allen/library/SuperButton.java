// Stand-in for SuperTextView's SuperButton (com.allen.library.SuperButton).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button.
 */
public class SuperButton extends Button {

    /**
     * The library's shape attributes in attrs, such as corners, fill and stroke, are not applied;
     * only plain Button attributes take effect.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
