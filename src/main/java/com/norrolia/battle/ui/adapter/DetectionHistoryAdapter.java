/*
 * Binds each detection-history entry to a row through BaseQuickAdapter, showing its subject and
 * its creation time after a fixed query-time prefix.
 */
package com.norrolia.battle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.bean.DetectionHistroyBean;

import java.util.List;

public class DetectionHistoryAdapter extends BaseQuickAdapter<DetectionHistroyBean.DataBean, BaseViewHolder> {
    public DetectionHistoryAdapter(int layoutResId, List<DetectionHistroyBean.DataBean> historys) {
        super(layoutResId, historys);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectionHistroyBean.DataBean item) {
        // Each setText returns the same helper, so the calls chain; string concatenation makes a
        // null creation time show as "null".
        helper.setText(R.id.histroy_name,
                item.getSubject())
                .setText(R.id.histroy_time, "查询时间: " + item.getCreated_at());
    }
}
