// Stand-in for Android-PickerView's (com.bigkoo.pickerview.view) OptionsPickerView: the three linked levels
// (e.g. province, city, county) are chosen in successive list dialogs instead of three wheels. A level with
// nothing under the chosen item ends the choice there, at index 0 for the levels below.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        choose(options1Items, new Chosen() {
            @Override
            public void on(final int o1, final AlertDialog level1) {
                // Each level is picked with its own tap in its own dialog. The library reports all
                // three indices together, when its confirm button is pressed.
                if (options2Items == null || o1 >= options2Items.size() || options2Items.get(o1).isEmpty()) {
                    listener.onOptionsSelect(o1, 0, 0, level1.getListView());
                    return;
                }
                choose(options2Items.get(o1), new Chosen() {
                    @Override
                    public void on(final int o2, AlertDialog level2) {
                        if (options3Items == null || o1 >= options3Items.size()
                                || o2 >= options3Items.get(o1).size() || options3Items.get(o1).get(o2).isEmpty()) {
                            listener.onOptionsSelect(o1, o2, 0, level2.getListView());
                            return;
                        }
                        choose(options3Items.get(o1).get(o2), new Chosen() {
                            @Override
                            public void on(int o3, AlertDialog level3) {
                                listener.onOptionsSelect(o1, o2, o3, level3.getListView());
                            }
                        });
                    }
                });
            }
        });
    }

    private void choose(List<T> items, final Chosen chosen) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from String.valueOf. The library's wheel uses getPickerViewText instead
            // for items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.on(which, (AlertDialog) dialog);
                    }
                })
                .show();
    }

    private interface Chosen {
        void on(int index, AlertDialog dialog);
    }
}
