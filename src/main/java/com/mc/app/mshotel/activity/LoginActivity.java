/*
 * Signs the user in and loads what the other screens read from saved preferences. The agreement
 * must be accepted before anything else; the dialog shows on start and again on every login
 * attempt until SPerfUtil records it. A log-in runs as a chain: UserLogin, then getPersonInfo,
 * then GetStoreMoudel, then GetNationList. Each step starts only from the previous step's success
 * and saves its result, and the last one opens MainTabActivity and closes this screen. A failure
 * at any step shows its message and stops the chain, but what earlier steps saved stays saved.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.GetStoreMoudel;
import com.mc.app.mshotel.bean.NationBean;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.UserInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.HttpConstant;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogAgree;

import java.util.List;

/**
 * 登录: the app's start. The user agreement comes first; then the service address, the user name
 * and the password. A log-in saves the user (and its token), the store, the store's modules and the
 * nations for the other screens, and opens the main tabs.
 */
public class LoginActivity extends BaseActivity {
    EditText etUrl;
    EditText etUserName;
    EditText etPassword;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUrl = (EditText) findViewById(R.id.et_url);
        etUserName = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        // The field starts with the address last set in HttpConstant.
        etUrl.setText(HttpConstant.getBaseUrl());
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    login();
                }
            }
        });
        // Any value other than 1 counts as not agreed.
        if (SPerfUtil.getIsagree() != 1) {
            new DialogAgree(this).show();
        }
    }

    private void login() {
        // This check repeats because the agreement dialog can be closed without agreeing.
        if (SPerfUtil.getIsagree() != 1) {
            new DialogAgree(this).show();
            return;
        }
        String url = etUrl.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        // The password is not trimmed, so leading and trailing spaces count as part of it.
        String password = etPassword.getText().toString();
        if (StringUtil.isBlank(url)) {
            showToast("请输入服务地址");
            return;
        }
        if (StringUtil.isBlank(userName)) {
            showToast("请输入用户名");
            return;
        }
        if (StringUtil.isBlank(password)) {
            showToast("请输入密码");
            return;
        }
        // The address is stored ending in "/": "host/api" becomes "host/api/", and "host/api/" is
        // left as it is.
        HttpConstant.setBaseUrl(url.endsWith("/") ? url : url + "/");
        Api api;
        try {
            // getInstance is called after the address is set, and an IllegalArgumentException from
            // it is treated as a bad address.
            api = Api.getInstance();
        } catch (IllegalArgumentException e) {
            showToast("服务地址不正确");
            return;
        }
        api.mApiService.UserLogin(Params.getLoginParams(userName, password))
                .compose(RxSubscribeThread.<UserInfo>ioAndMain())
                .subscribe(new RxSubscribeProgress<UserInfo>(this) {
                    @Override
                    protected void onOverNext(UserInfo user) {
                        // The user is saved before the next requests are made.
                        SPerfUtil.saveUserInfo(user);
                        getPersonInfo();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getPersonInfo() {
        Api.getInstance().mApiService.getPersonInfo(Params.getParams())
                .compose(RxSubscribeThread.<PersonBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<PersonBean>(this, false) {
                    @Override
                    protected void onOverNext(PersonBean person) {
                        // The saved person is read later by other screens; the chain goes on only
                        // after it is stored.
                        SPerfUtil.savePerson(person);
                        getStoreMoudel();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getStoreMoudel() {
        Api.getInstance().mApiService.GetStoreMoudel(Params.getParams())
                .compose(RxSubscribeThread.<GetStoreMoudel>ioAndMain())
                .subscribe(new RxSubscribeProgress<GetStoreMoudel>(this, false) {
                    @Override
                    protected void onOverNext(GetStoreMoudel moudel) {
                        // The store's modules are saved before the nation list is asked for.
                        SPerfUtil.saveStoreMoudel(moudel);
                        getNationList();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getNationList() {
        Api.getInstance().mApiService.GetNationList(Params.getParams())
                .compose(RxSubscribeThread.<List<NationBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<NationBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<NationBean> nations) {
                        // The nation list saved here is the one the check-in forms offer as
                        // choices.
                        SPerfUtil.saveNation(nations);
                        toNextActivity(MainTabActivity.class);
                        // Closing the login screen means pressing back on the main tabs does not
                        // return here.
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
}
