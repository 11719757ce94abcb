package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.util.SPerfUtil;


import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends HostTestBase {

    static void click(View view) {
        idle(600);
        view.performClick();
        idle(10);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first list or grid below the view. */
    static AbsListView list(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The login screen as the launcher starts it, with the agreement answered. */
    LoginActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertEquals(1, SPerfUtil.getIsagree());
        return login;
    }

    /** Logs in as admin and opens the main screen that the login starts. */
    MainTabActivity main() {
        LoginActivity login = start();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_username, "admin");
        type(root, R.id.et_password, "123456");
        click(root.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
    }

    static Fragment tab(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    static Intent next(MainTabActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }


    @Test
    public void loginSavesTheSessionAndOpensTheMainScreen() {
        main();
        assertEquals("滨江店", SPerfUtil.getPerson().getStoreName());
        assertEquals("汉", SPerfUtil.readNation().get(0));
        assertEquals("13800000001", SPerfUtil.getUserInfo().getStrMobile());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = start();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_username, "admin");
        click(root.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_password, "654321");
        click(root.findViewById(R.id.btn_login));
        waitToast("用户名或密码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    static String started(Intent intent) {
        android.content.ComponentName c = intent.getComponent();
        return c == null ? "" : c.getShortClassName().replaceAll(".*\\.", "");
    }

    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    @Test
    public void personalCentreLogsOut() {
        MainTabActivity main = main();
        MainPersonCenterActivity centre = Robolectric.buildActivity(MainPersonCenterActivity.class).setup().get();
        click(centre.ll_about_me);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        click(about.findViewById(R.id.tv_barcode));
        Robolectric.buildActivity(BarCodeDownActivity.class, shadowOf(about).getNextStartedActivity()).setup();
        click(centre.btnExit);
        confirm();
        waitUntil(centre::isFinishing);
        assertEquals("LoginActivity", started(shadowOf(centre).getNextStartedActivity()));
        assertTrue(main.isFinishing());
        assertEquals(null, SPerfUtil.getPerson().getStoreName());
    }

    @Test
    public void handOverPassesTheImbalanceAndEndsTheShift() {
        main();
        NoBalanceActivity imbalance = Robolectric.buildActivity(NoBalanceActivity.class).setup().get();
        waitUntil(() -> imbalance.nobananceacc_list.getCount() == 1);
        click(imbalance.button_continue);
        ExchgRankActivity handOver = Robolectric.buildActivity(ExchgRankActivity.class,
                shadowOf(imbalance).getNextStartedActivity()).setup().get();
        waitUntil(() -> list(handOver.mPullRefreshListView).getCount() == 2);
        click(handOver.button_ExchgRank);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button) != null);
        confirm();
        waitToast("交班成功!");
        assertEquals("LoginActivity", started(shadowOf(handOver).getNextStartedActivity()));
        assertEquals("中班", StubServer.str(server.data.getAsJsonObject("currentShift"), "shiftName"));
        assertEquals(1, server.table("rankLogs").size());
    }
}
