package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolia.battle.R;

import java.util.List;

/**
 * A BaseAdapter that shows a list of strings and can highlight one selected entry. getView reuses
 * convertView through a tagged ViewHolder whose TextView is bound by ButterKnife, then calls
 * bindHolder for the text and selection style. setSelectedPosition stores the choice and has every
 * shown row rebound so the old and new selections are both restyled.
 */
public class MoneyAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	/**
	 * -1 means no selection. While it holds, bindHolder sets only the text and leaves colors and
	 * background as the layout defines them.
	 */
	private int selectedPosition = -1;

	public MoneyAdapter(List<String> list, Context context) {
		this.items = list;
		this.context = context;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Rebinds all visible rows, not just the two whose style changed.
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			// Reading the tag works because every row view this adapter creates is tagged with its
			// holder, at creation just below.
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Inflating with a null parent means the root's layout_ attributes in item_types are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_types, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		bindHolder(position, holder);
		return convertView;
	}

	private void bindHolder(int position, ViewHolder holder) {
		holder.mText.setText(items.get(position));
		// For example, with selection 2, row 2 gets color_white text on find_check, and every
		// other row gets color_999 text on find_uncheck.
		if (selectedPosition != -1) {
			if (selectedPosition == position) {
				holder.mText.setTextColor(context
						.getResources().getColor(R.color.color_white));
				holder.mText
						.setBackgroundResource(R.drawable.find_check);
			} else {
				holder.mText.setTextColor(context
						.getResources().getColor(R.color.color_999));
				holder.mText
						.setBackgroundResource(R.drawable.find_uncheck);
			}
		}
	}

	static class ViewHolder {
		@BindView(value = R.id.text)
		TextView mText;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
