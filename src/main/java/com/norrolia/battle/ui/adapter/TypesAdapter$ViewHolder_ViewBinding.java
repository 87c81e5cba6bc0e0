/*
 * Butter Knife binding for TypesAdapter.ViewHolder. The constructor fills mText from R.id.text in
 * the given row view, and unbind() clears it. unbind() is allowed once; calling it again throws
 * IllegalStateException.
 */
package com.norrolia.battle.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolia.battle.R;

public class TypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypesAdapter.ViewHolder target;

  public TypesAdapter$ViewHolder_ViewBinding(TypesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when R.id.text is missing from the row layout, and the error names mText.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    TypesAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target becomes null before the field is cleared, so any later unbind() fails the null check.
    this.target = null;

    target.mText = null;
  }
}
