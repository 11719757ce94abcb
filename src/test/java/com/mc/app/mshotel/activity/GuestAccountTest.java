package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AccountInfo;

import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account list and account handling, started as the room-management tiles start them.
 */
public class GuestAccountTest extends HostTestBase {

    static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        idle(600);
    }

    static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    /** Picks the spinner entry that starts with the text. */
    static void pick(Spinner spinner, String text) {
        waitUntil(() -> spinner.getCount() > 0);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(text)) {
                spinner.setSelection(i);
                idle(10);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The list inside a pull-to-refresh list. */
    static ListView inner(View pullList) {
        return (ListView) ((ViewGroup) ((ViewGroup) pullList).getChildAt(1)).getChildAt(0);
    }

    static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    JsonObject row(String table, String field, Object value) {
        return StubServer.find(server.table(table), field, String.valueOf(value));
    }

    /** Account handling of the master, once its valid accounts are shown. */
    static AccountDealActivity deal(int masterId) {
        AccountDealActivity a = start(AccountDealActivity.class, "masterId", masterId);
        waitUntil(() -> a.validFragment != null && accounts(a).getCount() > 0 && a.btnSettle.isEnabled());
        return a;
    }

    static ListView accounts(AccountDealActivity a) {
        return a.validFragment.getView().findViewById(R.id.lv_account);
    }

    /** Ticks the account's box in the valid list. */
    static void choose(AccountDealActivity a, int accId) {
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (((AccountInfo) list.getItemAtPosition(i)).getIngAccId() == accId) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.checkbox).performClick();
                return;
            }
        }
        throw new AssertionError("no account " + accId);
    }

    /** Whether the valid list holds an account with this remark. */
    static boolean shows(AccountDealActivity a, String desc) {
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (desc.equals(((AccountInfo) list.getItemAtPosition(i)).getStrDesc())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the "more" dialog and taps one of its buttons. */
    static void more(AccountDealActivity a, int button) {
        click(a.btnother);
        click(dialog().findViewById(button));
    }

    @Test
    public void accountListSearchesAndOpensAMaster() {
        SearchAccountActivity a = start(SearchAccountActivity.class);
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("王芳") && "7".equals(a.tvPeopleNum.getText().toString()));
        click(a.findViewById(R.id.ll_setting));
        type(R.id.et_name, "张");
        click(dialog().findViewById(R.id.btn_search));
        waitUntil(() -> !texts(a.getWindow().getDecorView()).contains("王芳"));
        assertEquals("1", a.tvPeopleNum.getText().toString());
        ListView list = inner(a.mPullRefreshListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountDealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("masterId", 0));
    }

    @Test
    public void enterPostsACharge() {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick((Spinner) dialog().findViewById(R.id.et_pccode), "2000");
        type(R.id.et_balance, "45");
        type(R.id.et_desc, "洗衣");
        click(dialog().findViewById(R.id.btn_enter));
        toast("入账成功");
        waitUntil(() -> shows(a, "洗衣"));
    }
}
