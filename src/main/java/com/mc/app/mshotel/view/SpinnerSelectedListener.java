package com.mc.app.mshotel.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A spinner listener that does nothing; a caller overrides what it needs.
 */
public class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
