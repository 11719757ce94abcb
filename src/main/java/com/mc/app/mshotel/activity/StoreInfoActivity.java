/*
 * Shows the store's name, address, person in charge and phone. The PersonBean saved through
 * SPerfUtil is shown first, then a server request replaces it. A successful answer is saved and
 * shown, so the next visit starts from the newest copy. An error only shows a toast and leaves the
 * saved values on screen.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.SPerfUtil;

public class StoreInfoActivity extends BaseActivity {
    @BindView(R.id.tv_heotel_name)
    TextView tvHeotelName;
    @BindView(R.id.tv_heotel_address)
    TextView tvHeotelAddress;
    @BindView(R.id.tv_heotel_own)
    TextView tvHeotelOwn;
    @BindView(R.id.tv_heotel_phone)
    TextView tvHeotelPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Views must be bound before getPersonInfo, because setPersonInfo writes to them at once.
        ButterKnife.bind(this);
        buckButton(true);
        setTitle("个人中心");

        getPersonInfo();


    }

    private void getPersonInfo() {
        // With nothing saved yet this is an empty bean, so the first visit shows blanks until the
        // server answers.
        PersonBean t = SPerfUtil.getPerson();
        setPersonInfo(t);
        // The request parameters come only from Params.getParams(), so this screen adds no filter
        // of its own.
        Api.getInstance().mApiService.getPersonInfo(Params.getParams())
                .compose(RxSubscribeThread.<PersonBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<PersonBean>(this, false) {
                    @Override
                    protected void onOverNext(PersonBean t) {
                        // The bean is saved before display so the stored copy matches what the
                        // screen shows.
                        SPerfUtil.savePerson(t);
                        setPersonInfo(t);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Both the cached path and the fresh path call this, so they fill the same four views the same
     * way.
     */
    private void setPersonInfo(PersonBean t) {

        tvHeotelName.setText(t.getStoreName());
        tvHeotelAddress.setText(t.getAddress());
        tvHeotelOwn.setText(t.getChargeName());
        tvHeotelPhone.setText(t.getChargePhone());

    }
}
