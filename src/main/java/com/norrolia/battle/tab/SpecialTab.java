/*
 * Provides an icon-only bottom tab item that swaps between two drawables according to its checked
 * state. The constructors chain down to the three-argument one, which inflates special_tab_round
 * into this view and looks up the icon. loadDrawables or the two drawable setters supply the
 * images. The checked field, written by setChecked, decides whether a new drawable is shown at
 * once.
 */
package com.norrolia.battle.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.norrolia.battle.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 自定义Tab
 */
public class SpecialTab extends BaseTabItem {

    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    private ImageView iconView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated views become children of this tab and findViewById
        // can reach the icon. If the layout lacks an icon id, iconView is null and later
        // setImageDrawable calls throw.
        LayoutInflater.from(context).inflate(R.layout.special_tab_round, this, true);

        iconView = findViewById(R.id.icon);
    }

    /**
     * 加载图片
     *
     * @param drawableId         默认状态的图片资源ID
     * @param selectedDrawableId 选中状态的图片资源ID
     */
    public void loadDrawables(int drawableId, int selectedDrawableId, String text) {
        // Only stores the drawables; the icon changes on the next setChecked call.
        defaultDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        selectedDrawable = ContextCompat.getDrawable(getContext(), selectedDrawableId);
    }

    /**
     * 当前的选中状态
     */
    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
        } else {
            iconView.setImageDrawable(defaultDrawable);
        }
        // Recorded so the drawable setters know which image is on screen. For example, after
        // setChecked(true), setDefaultDrawable stores its drawable without showing it.
        this.checked = checked;
    }

    public void setTextDefaultColor(int color) {
        this.defaultTextColor = color;
    }

    public void setTextCheckedColor(int color) {
        this.checkedTextColor = color;
    }

    @Override
    public String getTitle() {
        // The tab shows no text, so title calls return null or do nothing.
        return null;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        if (!checked) {
            iconView.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public void setMessageNumber(int number) {
    }
}
