/*
 * A tab item whose icon and title color follow a single checked flag. The drawable and color
 * setters store the new value and repaint only when it belongs to the current state, so the view
 * always shows the pair that matches checked.
 */
package com.norrolia.battle.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolia.battle.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 普通Tab：图标加标题，选中与未选中各用一张图片和一种文字颜色
 */
public class DefaultTabItem extends BaseTabItem {

    private ImageView iconView;
    private TextView titleView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    /**
     * Both colors start equal, so unless setTextCheckedColor is called, the title color does not
     * change on selection.
     */
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    private boolean checked;

    public DefaultTabItem(Context context) {
        super(context);
        // Inflated into this view itself, so tab_icon and tab_title are found inside it.
        LayoutInflater.from(context).inflate(R.layout.tab_default_item, this, true);
        iconView = findViewById(R.id.tab_icon);
        titleView = findViewById(R.id.tab_title);
    }

    /**
     * 初始化
     *
     * @param drawableRes        默认状态的图片资源ID
     * @param checkedDrawableRes 选中状态的图片资源ID
     * @param title              标题
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        selectedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        titleView.setText(title);
        // Reapplies the current state so the newly loaded drawables show at once.
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Before initialize runs, both drawables are null and the icon stays empty.
        iconView.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
        titleView.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    public void setTextDefaultColor(int color) {
        this.defaultTextColor = color;
        if (!checked) {
            titleView.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        this.checkedTextColor = color;
        if (checked) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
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
