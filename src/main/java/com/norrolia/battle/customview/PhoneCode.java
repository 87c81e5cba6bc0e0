/*
 * Shows a six-digit code entry as separate boxes while all the real input lives in one EditText.
 * The EditText is added after the row of boxes, so it sits on top of them in the FrameLayout and
 * receives touches and the keyboard. Its text and background are transparent. Every text change
 * calls showCode, which redraws all boxes from the current text, so the boxes never hold state of
 * their own. Callers read the result with getPhoneCode.
 */
package com.norrolia.battle.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolia.battle.R;

/**
 * SMS code input: a row of digit boxes. Typing goes to an invisible EditText laid over the boxes,
 * and each digit is shown in its own box; the box for the next digit is outlined in the theme
 * colour.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Sets the number of boxes, the input length limit and the loop bounds together; changing it
     * changes all three.
     */
    private static final int CODE_LENGTH = 6;

    private EditText input;
    private TextView[] boxes = new TextView[CODE_LENGTH];

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xff333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Width 0 with weight 1 shares the row equally among the six boxes after their 8 dp
            // side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1f);
            params.setMargins(dp(8), 0, dp(8), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops typing and pasting beyond six characters, so showCode never has
        // more characters than boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        // With the text colour transparent and the cursor hidden, only the boxes show what was
        // typed.
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
            }
        });
        // Given the same 48 dp height as the boxes, so a tap anywhere on the row lands on the
        // EditText.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // Draws the initial empty state, in which box 0 is outlined as the next one to fill.
        showCode();
    }

    /**
     * Rebuilds every box from scratch on each change, so deleting a digit clears its box without
     * any extra bookkeeping.
     */
    private void showCode() {
        String code = input.getText().toString();
        int active = ContextCompat.getColor(getContext(), R.color.home_selectorbg);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For the text "123", boxes 0 to 2 show 1, 2 and 3 and boxes 3 to 5 are empty.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets its own new drawable; one drawable shared among the boxes would carry
            // a single stroke colour for all of them.
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            // The box at index code.length() is the next to fill ("123" outlines box 3); at six
            // digits no index matches, so every box is grey.
            frame.setStroke(dp(1), i == code.length() ? active : 0xffcccccc);
            boxes[i].setBackground(frame);
        }
    }

    /**
     * 获取输入的验证码
     */
    public String getPhoneCode() {
        // Returns whatever has been typed, which may be shorter than six digits or empty; the
        // length is not checked here.
        return input.getText().toString();
    }

    /**
     * The cast truncates, so a fractional pixel size is rounded down.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
