/*
 * The caller keeps one instance and calls showFragment for each change of a read; the first call
 * shows the dialog and later calls only swap its text. The chosen state is stored before anything
 * else, so onCreateView can apply it when the view is built after show.
 */
package com.mc.app.mshotel.common.facealignment.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.app.mshotel.R;

/**
 * The state of an ID card read in a small dialog: 0 reading, 1 read, 2 failed.
 */
public class ReadIDCardDialogFragment extends DialogFragment {
    private static final String TAG = ReadIDCardDialogFragment.class.getSimpleName();
    /**
     * The state value is used as an index here, so any value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATES = {R.string.read_idcard_reading, R.string.read_idcard_success, R.string.read_idcard_failed};
    private int state;
    private TextView tvState;

    public static ReadIDCardDialogFragment newInstance() {
        return new ReadIDCardDialogFragment();
    }

    /**
     * Shows the dialog in the state, or puts the dialog already shown in it.
     */
    public void showFragment(FragmentManager manager, int state) {
        this.state = state;
        // Runs any show that was committed but is still pending, so isAdded is already true and a
        // quick second call does not show the dialog twice.
        manager.executePendingTransactions();
        if (isAdded()) {
            // When the dialog is added but not yet inflated, tvState is null and onCreateView
            // applies the stored state instead.
            if (tvState != null) {
                tvState.setText(STATES[state]);
            }
        } else {
            show(manager, TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_read_idcard, container, false);
        tvState = (TextView) view.findViewById(R.id.tv_idcard_state);
        tvState.setText(STATES[state]);
        return view;
    }
}
