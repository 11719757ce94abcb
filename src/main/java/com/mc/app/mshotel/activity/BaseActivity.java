package com.mc.app.mshotel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.App;

/**
 * Every screen's base: the title bar (title, back button), toasts and moving to the next screen.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App.store holds every screen from its creation until its destruction. It is removed
        // before super.onDestroy runs.
        App.store.add(this);
    }

    @Override
    protected void onDestroy() {
        App.store.remove(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This String overload sets tv_title in the screen's own layout. The layout must have been set
     * first, or the lookup finds nothing.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Shows the title bar's back button, which closes the screen.
     */
    public void buckButton(boolean show) {
        View back = findViewById(R.id.rl_left);
        // The listener is set even when the button is hidden, so showing it later needs no second
        // call.
        back.setVisibility(show ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void toNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toNextActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void toNextActivity(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    /**
     * Shows the title bar's right button with the icon; a click on it calls rightClick().
     */
    public void rightTitle(int resId) {
        ((android.widget.ImageView) findViewById(R.id.img_right_icon)).setImageResource(resId);
        View right = findViewById(R.id.ll_setting);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    /**
     * The title bar's right button; a screen that shows it says here what it does.
     */
    public void rightClick() {
    }

    private ProgressDialog loading;

    /**
     * One dialog per screen is made on first use and then reused. A touch outside it does not
     * close it.
     */
    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCanceledOnTouchOutside(false);
        }
        loading.show();
    }

    public void hideLoading() {
        // This does nothing when the dialog was never made or is not showing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
