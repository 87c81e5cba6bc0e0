/*
 * A PopupWindow that adds nothing and only passes its content view, size and focus flag to the
 * superclass.
 */
package com.norrolia.battle.flowfilterdemo;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup that holds the filter labels under the loan tab's header.
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
