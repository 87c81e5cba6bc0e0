// Stand-in for AndroidPicker's (cn.qqtheme.framework.picker) OptionPicker: the options are offered in a list
// dialog instead of a wheel, and the one tapped goes to the OnOptionPickListener. The wheel popup's looks
// (top bar, wheel text, divider, button colours) have no counterpart in the platform dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

public class OptionPicker {

    private final Activity activity;
    private final List<String> options;
    private boolean canceledOnTouchOutside;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTopHeight(int topHeight) {
    }

    /**
     * The submit text is dropped because the list dialog has no submit button: tapping an item
     * picks it at once. In the library's popup, the choice is only reported when the submit button
     * is pressed.
     */
    public void setSubmitText(String submitText) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setGravity(int gravity) {
    }

    public void setTextSize(int textSize) {
    }

    public void setTextColor(int color) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionPicked(which, options.get(which));
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
