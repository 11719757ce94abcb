/*
 * Builds and shows an AlertDialog at once, holding a ListView of the given strings with the
 * caller's listener on its rows. When the activity is null or finishing, both fields stay null and
 * the other methods do nothing.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A list to pick one entry from; the listener hears the tapped position and closes the dialog.
 */
public class DialogListView {
    private Activity activity;
    private AlertDialog dialog;

    public DialogListView(Activity activity, List<String> items, AdapterView.OnItemClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(listener);
        // The dialog is made from the list alone, with no buttons, so it closes only through
        // dismiss(), back or an outside touch.
        dialog = new AlertDialog.Builder(activity).setView(list).create();
        dialog.show();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void dismiss() {
        // Dismissing is skipped once the activity is finishing; the dialog field is kept, so a
        // later call checks the dialog again.
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
