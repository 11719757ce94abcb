package com.mc.app.mshotel.Fragment;

import static com.mc.app.mshotel.activity.OrderTest.click;
import static com.mc.app.mshotel.activity.OrderTest.row;
import static com.mc.app.mshotel.activity.OrderTest.waitToast;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.activity.StartTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderTabTest extends HostTestBase {

    static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The order tab of the main screen, turned to the page of the tab title (0: the first). */
    OrderManageFragment tab(int title) {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        a.showTab(2);
        idle(10);
        OrderManageFragment tab = (OrderManageFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        if (title != 0) {
            a.findViewById(title).performClick();
        }
        return tab;
    }

    static int rows(HistoryOrderFragment page) {
        return page.view == null ? -1 : list(page.view).getAdapter().getCount();
    }

    @Test
    public void pagesByState() {
        OrderManageFragment tab = tab(0);
        waitUntil(() -> rows(tab.allFragment) == 5 && rows(tab.wjdFragment) == 1);
        tab.allFragment.onPullUpToRefresh(null);
        waitUntil(() -> rows(tab.allFragment) == 6);
        tab.view.findViewById(R.id.id_tv5).performClick();
        waitUntil(() -> rows(tab.dpjFragment) == 1);
    }

    @Test
    public void cancelWithReason() {
        OrderManageFragment tab = tab(R.id.id_tv2);
        waitUntil(() -> rows(tab.wjdFragment) == 1);
        click(row(list(tab.wjdFragment.view), 0, R.id.btn_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_checkout));
        waitToast("原因不能为空!");
        ((EditText) dialog.findViewById(R.id.et_desc)).setText("客人续住");
        click(dialog.findViewById(R.id.btn_checkout));
        waitToast("订单取消成功");
        waitUntil(() -> rows(tab.wjdFragment) == 0);
        assertEquals("9", server.table("cleanOrders").get(0).getAsJsonObject().get("Statu").getAsString());
    }

    @Test
    public void urgeTakenOrder() {
        OrderManageFragment tab = tab(R.id.id_tv3);
        waitUntil(() -> rows(tab.yjdFragment) == 1);
        click(row(list(tab.yjdFragment.view), 0, R.id.btn_call));
        waitToast("催单成功!");
        assertEquals(1, server.table("cleanOrders").get(1).getAsJsonObject().get("UrgeNum").getAsInt());
    }

    @Test
    public void searchAfterAnOrdersDetailShowsOnAllFromAnotherPage() {
        MainTabActivity main = StartTest.main();
        OrderManageFragment tab = (OrderManageFragment) StartTest.tab(main, 2);
        waitUntil(() -> rows(tab.allFragment) == 5);
        click(row(list(tab.allFragment.view), 0, R.id.ll_all));
        assertEquals("PublishOrderDetailActivity QJ1001", StartTest.started(main, "OrderNo"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        click(tab.view.findViewById(R.id.id_tv2));
        click(tab.view.findViewById(R.id.img_right_icon));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_orderno)).setText("QJ1003");
        click(search.findViewById(R.id.btn_search));
        waitUntil(() -> rows(tab.allFragment) == 1);
    }

    @Test
    public void currentOrderList() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CurrentOrderFragment page = CurrentOrderFragment.getInstance(a);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        waitUntil(() -> page.view != null && list(page.view).getCount() == 3);
        assertEquals(View.VISIBLE, row(list(page.view), 2, R.id.btn_pass).getVisibility());
    }
}
