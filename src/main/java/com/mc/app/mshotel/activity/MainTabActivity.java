package com.mc.app.mshotel.activity;

import android.os.Bundle;

import com.mc.app.mshotel.Fragment.OrderManageFragment;
import com.mc.app.mshotel.R;

/**
 * The main screen. It holds the order management tab for now; the tab bar and the other tabs
 * come with the start (login and the main tabs).
 */
public class MainTabActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, OrderManageFragment.newInstance(this)).commit();
    }
}
