/*
 * Lays out filter groups in a GridLayout and tracks which labels are selected. setGridData builds
 * one title row per group followed by enough rows for its labels, keeps the label views of each
 * group in groupLabels, and finally calls reset. Clicks change only selection state, which
 * getLabelData reads back as names. The groups list and groupLabels are filled in the same loop,
 * so index g refers to the same group in both, and every later method depends on that pairing.
 */
package com.norrolia.battle.flowfilterdemo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.norrolia.battle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of selectable filter labels, group by group: each group's title on a row of its own, then
 * its labels in columns. A group's default item stands for "no filter" and is selected at first
 * and after reset. Without multiple choice a group holds one selected label at a time.
 */
public class TypeLabelGridLayout extends GridLayout {

    /**
     * Read on each click, so changing it later affects the following clicks without rebuilding the
     * grid.
     */
    private boolean mulEnable;
    /**
     * A drawable resource id; 0 leaves the labels with no background.
     */
    private int labelBg;
    /**
     * Null until setGridData runs; groupLabels is empty until then too, so reset and getLabelData
     * loop over nothing and getLabelData returns null.
     */
    private ArrayList<FilterGroup> groups;
    /**
     * The label views of each group, in the order of groups.
     */
    private List<List<TextView>> groupLabels = new ArrayList<>();

    public TypeLabelGridLayout(Context context) {
        super(context);
    }

    public TypeLabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMulEnable(boolean mulEnable) {
        this.mulEnable = mulEnable;
    }

    public void setLabelBg(int labelBg) {
        this.labelBg = labelBg;
    }

    /**
     * Builds the rows, so the column count and label background must be set before.
     */
    public void setGridData(ArrayList<FilterGroup> groups) {
        this.groups = groups;
        removeAllViews();
        groupLabels.clear();
        // getColumnCount reports an undefined value when no column count is set, and clamping to
        // at least 1 gives a single column and keeps the divisions below from dividing by zero.
        int columns = Math.max(getColumnCount(), 1);
        int row = 0;
        for (int g = 0; g < groups.size(); g++) {
            FilterGroup group = groups.get(g);
            TextView titleView = new TextView(getContext());
            titleView.setText(group.getTitle());
            titleView.setTextColor(0xff333333);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setPadding(dp(12), dp(12), dp(12), dp(4));
            // The title takes one row and spans all columns, starting at column 0.
            addView(titleView, new LayoutParams(spec(row, 1), spec(0, columns)));
            row++;

            List<TextView> labels = new ArrayList<>();
            List<FilterGroup.filterItem> items = group.getItems();
            for (int i = 0; i < items.size(); i++) {
                // A copy made inside the loop, so each click handler keeps its own group index.
                final int groupIndex = g;
                TextView label = createLabel(items.get(i).getName());
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLabelClick(groupIndex, (TextView) v);
                    }
                });
                // The i-th label goes to row row + i / columns and column i % columns; with 3
                // columns, item 4 lands one row down in column 1, and weight 1 shares the width
                // equally.
                LayoutParams params = new LayoutParams(spec(row + i / columns, 1), spec(i % columns, 1, 1f));
                // Width 0 lets the column weight decide the width instead of the text length.
                params.width = 0;
                params.setMargins(dp(8), dp(6), dp(8), dp(6));
                addView(label, params);
                labels.add(label);
            }
            // Adds rows rounded up: 7 items over 3 columns gives (7 + 2) / 3 = 3 rows, and an
            // empty group adds none.
            row += (items.size() + columns - 1) / columns;
            groupLabels.add(labels);
        }
        // Starts every group with only its default selected, and discards any selection from
        // before the rebuild.
        reset();
    }

    private TextView createLabel(String name) {
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(1);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(dp(4), dp(8), dp(4), dp(8));
        // The selected state shows the theme colour and any other state shows grey, so setSelected
        // alone repaints the text.
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{ContextCompat.getColor(getContext(), R.color.home_selectorbg), 0xff666666}));
        label.setBackgroundResource(labelBg);
        return label;
    }

    private void onLabelClick(int groupIndex, TextView clicked) {
        if (mulEnable) {
            // Multiple choice toggles the label independently, the default label included, so a
            // default and other labels can be selected together.
            clicked.setSelected(!clicked.isSelected());
            return;
        }
        // Single choice selects the clicked label and clears the rest of its group only; tapping
        // the selected label again leaves it selected.
        for (TextView label : groupLabels.get(groupIndex)) {
            label.setSelected(label == clicked);
        }
    }

    /**
     * The label of the group's default item, or null if no label carries its name.
     */
    private TextView defaultLabel(int groupIndex) {
        FilterGroup.filterItem defaultItem = groups.get(groupIndex).getDefaultItem();
        if (defaultItem == null) {
            return null;
        }
        // Returns the first label whose text equals the default name, so with duplicate names the
        // earlier label counts as the default.
        for (TextView label : groupLabels.get(groupIndex)) {
            if (label.getText().toString().equals(defaultItem.getName())) {
                return label;
            }
        }
        return null;
    }

    /**
     * The names of the selected labels, group by group, leaving out the default items; null when
     * no group has a label other than its default selected.
     */
    public List<String> getLabelData() {
        List<String> names = new ArrayList<>();
        for (int g = 0; g < groupLabels.size(); g++) {
            TextView defaultLabel = defaultLabel(g);
            for (TextView label : groupLabels.get(g)) {
                // Compares the view itself, not the text, so only the matched default label is
                // skipped, not another label with the same name.
                if (label.isSelected() && label != defaultLabel) {
                    names.add(label.getText().toString());
                }
            }
        }
        // Returns null rather than an empty list, so callers must check for null before using the
        // result.
        return names.isEmpty() ? null : names;
    }

    /**
     * Selects each group's default item again and clears every other label.
     */
    public void reset() {
        for (int g = 0; g < groupLabels.size(); g++) {
            TextView defaultLabel = defaultLabel(g);
            // When a group has no matching default label, the comparison is with null and every
            // label in that group is cleared.
            for (TextView label : groupLabels.get(g)) {
                label.setSelected(label == defaultLabel);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
