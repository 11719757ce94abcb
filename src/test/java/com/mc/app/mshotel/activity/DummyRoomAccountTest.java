/*
 * Runs the dummy-room account screens: the list and its name search, opening an account in account
 * handling, and adding or editing a dummy room, then reads the saved master back from the server's
 * masters table.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mc.app.mshotel.R;

import org.junit.Test;

/**
 * Dummy-room accounts, started as the room-management tile starts them.
 */
public class DummyRoomAccountTest extends AccountTestBase {

    static YFAccLstActivity list() {
        YFAccLstActivity a = start(YFAccLstActivity.class);
        // The list is ready once it holds its single dummy-room account.
        waitUntil(() -> a.lst.size() == 1);
        return a;
    }

    @Test
    public void listIsSearched() {
        YFAccLstActivity a = list();
        assertTrue(texts(a.getWindow().getDecorView()).contains("姓名:年会哑房"));
        click(a.findViewById(R.id.ll_setting));
        tap(R.id.btn_search);
        type(R.id.et_cn, "培训");
        tap(R.id.btn_search);
        // A name filter that no account matches empties the list; the matching one below brings
        // the account back.
        waitUntil(() -> a.lst.isEmpty());
        type(R.id.et_cn, "年会");
        tap(R.id.btn_search);
        waitUntil(() -> a.lst.size() == 1);
    }

    @Test
    public void anAccountOpensInAccountHandling() {
        YFAccLstActivity a = list();
        click(item(inner(a.mPullRefreshListView), 0).findViewById(R.id.btn_acc));
        AccountDealActivity deal = next(a, AccountDealActivity.class);
        waitUntil(() -> deal.validFragment != null && deal.validFragment.getView() != null && position(deal, 1009) >= 0);
    }

    @Test
    public void addSavesANewDummyRoom() {
        YFAccAddActivity a = start(YFAccAddActivity.class, "TYPE_NO", 0);
        waitUntil(() -> a.et_ky.getCount() > 0 && a.et_cd.getCount() > 0);
        click(a.btn_ok);
        // Saving without a name is refused with this toast; the next save carries only the typed
        // name.
        toast("名称不能为空");
        a.et_strcusname.setText("培训哑房");
        click(a.btn_ok);
        toast("保存成功");
        assertEquals("true", get("masters", "str_CusName", "培训哑房", "noRoom"));
        // Only the name was typed, so M01 and WI are the values the two spinners started on.
        assertEquals("M01 WI", get("masters", "str_CusName", "培训哑房", "str_Markets") + " "
                + get("masters", "str_CusName", "培训哑房", "str_Channel"));
    }

    @Test
    public void editChangesADummyRoom() {
        YFAccLstActivity list = list();
        click(item(inner(list.mPullRefreshListView), 0).findViewById(R.id.btn_edit));
        YFAccAddActivity a = next(list, YFAccAddActivity.class);
        waitUntil(() -> a.et_ky.getCount() > 0 && a.et_cd.getCount() > 0);
        // The edit screen opens with the account's market already selected.
        assertEquals("M02,会议", a.et_ky.getSelectedItem());
        a.et_mark.setText("年会改期");
        click(a.btn_ok);
        toast("保存成功");
        // The listed account is master 105, whose memo now holds the new text.
        assertEquals("年会改期", get("masters", "Ing_Pk_MasterID", 105, "str_memo"));
    }
}
