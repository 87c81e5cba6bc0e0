/*
 * Shows a list of plain strings, one per row, writing each string into the tv view of the fixed
 * tv_item layout.
 */
package com.norrolia.battle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout is fixed here, so callers pass only the data.
     */
    public StringListAdapter(List<String> data) {
        super(R.layout.tv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
