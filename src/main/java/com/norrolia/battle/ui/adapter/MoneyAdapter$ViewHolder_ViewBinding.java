/*
 * Butter Knife binding for MoneyAdapter.ViewHolder. The constructor fills mText from R.id.text in
 * the row view, and unbind() clears it. unbind() runs once; a second call throws
 * IllegalStateException.
 */
package com.norrolia.battle.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class MoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyAdapter.ViewHolder target;

  public MoneyAdapter$ViewHolder_ViewBinding(MoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no R.id.text, and the message names mText.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeated unbind() fail the check above.
    this.target = null;

    target.mText = null;
  }
}
