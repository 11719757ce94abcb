/*
 * Handles the account entries of a set of masters. It loads the masters tied to an incoming
 * masterId, lists them for selection, and offers posting, settling, hanging and reverting on the
 * selected ones. onCreate reads the extras and starts getMaster, which fills masterInfo, and
 * initTMasters, which selects every master and then builds the detail pages in init; later reloads
 * go through searchData and getTMasters and keep the current selection. Settling and hanging first
 * ask CheckAddRate, then branch on its reply or error code, and may post an extra charge and run
 * again. The accIds and type fields carry the caller's choice into DialogSettleAccount.
 */
package com.mc.app.mshotel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.Fragment.ValidAccountFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.AccountMasterAdapter;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.RevertCheckOut;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.TMasterBean;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogAccountBtn;
import com.mc.app.mshotel.common.view.DialogAdjustAccount;
import com.mc.app.mshotel.common.view.DialogCancelSettle;
import com.mc.app.mshotel.common.view.DialogCheckAddRateFor;
import com.mc.app.mshotel.common.view.DialogChoseWaitingReturn;
import com.mc.app.mshotel.common.view.DialogEnterAccount;
import com.mc.app.mshotel.common.view.DialogSettleAccount;
import com.mc.app.mshotel.common.view.DialogStrikeAccount;
import com.mc.app.mshotel.common.view.DialogTransferAccount;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 账务处理
 */

public class AccountDealActivity extends BaseActivity {


    private static final String TAG = "AccountDealActivity";
    /**
     * Shows the masters through accountMasterAdapter. The adapter's selected items drive every
     * action on this screen; a row tap itself does nothing.
     */
    @BindView(R.id.lv_lst_detail)
    ListView lv_lst_detail;

    /**
     * getAuthorityInfo enables this button and gives it the active background when the permission
     * list holds code RZ.
     */
    @BindView(R.id.btn_enter)
    Button btnEnter;
    /**
     * Enabled by getAuthorityInfo for permission code JZ. Its clicks go through btnSettleClick.
     */
    @BindView(R.id.btn_settle)
    Button btnSettle;

    /**
     * Opens a DialogAccountBtn with the permission list, without checking the selection or master
     * status.
     */
    @BindView(R.id.btn_other)
    Button btnother;

    /**
     * Tab strip for vp_main_content. Its titles come from mTitles, which must have one entry per
     * page in mFragments.
     */
    @BindView(R.id.vpti_main_tab)
    ViewPagerTriangleIndicator vpti_main_tab;
    @BindView(R.id.vp_main_content)
    ViewPager vp_main_content;
    /**
     * Visible only when showType is 0; onCreate hides it otherwise.
     */
    @BindView(R.id.ll_visible)
    LinearLayout llVisible;
    /**
     * onCreate reads its initial height into masterheight. The master-list callbacks then set it
     * to one, two or three of those units.
     */
    @BindView(R.id.layout_listview)
    LinearLayout layout_listview;

    public DialogAdjustAccount adjustDialog;
    /**
     * The 所有明细 page, created with "0". init creates it for every showType, so once init has run it
     * is never null.
     */
    ValidAccountFragment invalidFragment;
    /**
     * The 有效明细 page, created with "1". When its GetAccIds returns ids, btnSettleClick settles
     * those entries directly with type 0.
     */
    public ValidAccountFragment validFragment;
    public DialogTransferAccount transferDialog;
    public DialogStrikeAccount strikeDialog;
    /**
     * Its isshow flag, and that of settleDialog, decide which dialog receives a scan result in
     * onActivityResult. Opening either dialog clears the other's flag.
     */
    DialogEnterAccount enterDialog;
    DialogCancelSettle cancelSettleDialog;
    DialogSettleAccount settleDialog;
    DialogCheckAddRateFor dialogCheckAddRate;
    DialogChoseWaitingReturn dialogChoseWaitingReturn;
    /**
     * Shown by rightClick. Both GetTAllMasters callbacks dismiss it, on success and on error.
     */
    public ProgressDialog loading;

    public AccountMasterAdapter accountMasterAdapter;
    /**
     * Cleared on every reload in getTMasters.
     */
    public List<AccountInfo> accountList = new ArrayList<>();

    /**
     * Taken from the intent extra, and 0 when absent. getMaster, GetTAllMasters and convertAll use
     * it, while settling and hanging use the adapter's selected master ids.
     */
    public int masterId = 0;  //主单ID

    /**
     * Read from the intent extra "all". It also sets the pages: 0 gives two tabs (有效明细, 所有明细), 1
     * gives only 所有明细.
     */
    int showType = 0;  //  隐藏全部明细  0 显示   1 隐藏

    /**
     * The scanner's result code: scan results are only taken when the result code equals 161.
     */
    private int SCAN_OK=161;
    /**
     * Filled by init in the same order as mTitles: validFragment first when present, then
     * invalidFragment.
     */
    private List<Fragment> mFragments;
    /**
     * Default titles; onCreate replaces them according to showType before init runs.
     */
    private List<String> mTitles = Arrays.asList("有效明细", "所有明细");

    /**
     * Passed to DialogSettleAccount together with accIds.
     */
    int type = 0; //结算类型  0 直接结算  1 判断加收后结算

    /**
     * Either the entry ids chosen in validFragment (type 0) or the adapter's selected master ids
     * (type 1), set right before a settle or hang request.
     */
    String accIds;

    /**
     * The adapter is built on this list. Each GetTAllMasters reply replaces the reference and
     * pushes the new list to the adapter with setData.
     */
    List<TMasterBean> tMasterBeans = new ArrayList<>();

    /**
     * Rebuilt as a fresh list on each non-empty GetRevertCheckOut reply and handed to
     * DialogCancelSettle.
     */
    private List<RevertCheckOut> revertCheckOut ;

    /**
     * Starts empty and is replaced by getMaster's reply. A Str_InterType of 全天房 selects
     * DialogCheckAddRateFor instead of the hourly confirm alert; until the reply arrives, the
     * equals test is false and the hourly alert is used.
     */
    MasterInfo masterInfo = new MasterInfo();

    /**
     * Permission entries from GetMsFunction. It stays the empty list unless a non-empty reply
     * arrives, and it is passed to DialogAccountBtn.
     */
    List<RoomManageBean>  roomManageBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_deal);
        // Binding must run before any view field is used below.
        ButterKnife.bind(this);
        setTitle("账务处理");
        rightTitle(R.drawable.default_indicator_rotate);
        // Built on the current tMasterBeans list, which is empty until a GetTAllMasters reply
        // arrives.
        accountMasterAdapter = new AccountMasterAdapter(this,tMasterBeans);
        lv_lst_detail.setAdapter(accountMasterAdapter);
        lv_lst_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

       // Read before any list reply can resize the layout, so this is the layout's own height. It
       // becomes the one-row unit; for example 150 gives 300 for two masters.
       masterheight = layout_listview.getLayoutParams().height;
        // Without extras, masterId stays 0 and neither request runs. init is then never called, so
        // the ViewPager gets no adapter and the list stays empty.
        if (getIntent()!=null&&getIntent().getExtras()!=null){
           masterId =  getIntent().getIntExtra("masterId",0);
            showType = getIntent().getIntExtra("all",0);
            getMaster();
            initTMasters();
        }

        // This must be decided before init builds the pages, so that the title count matches the
        // fragment count.
        if (showType == 0) {
            mTitles = Arrays.asList("有效明细", "所有明细");
            llVisible.setVisibility(View.VISIBLE);
        } else {
            mTitles = Arrays.asList("所有明细");
            llVisible.setVisibility(View.GONE);
        }
        // Created here, but only shown by rightClick; the initial load does not display it.
        loading = new ProgressDialog(this);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
        // Fetches the permissions that enable the enter and settle buttons.
        getAuthorityInfo();
        // Installs the throttled click handlers; the views are bound by now.
        btnClick();
        buckButton(true);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Reloads only when ButtonUtil.isFastClick() returns true. It shows loading, which
        // getTMasters' callbacks dismiss.
        if (ButtonUtil.isFastClick()){
            loading.show();
            searchData();
        }
    }


    /**
     * Fetches the permissions for module code ZWCL. RZ enables the enter button and JZ the settle
     * button; all entries are kept in roomManageBeans for DialogAccountBtn. A null or empty reply
     * changes nothing.
     */
    private void getAuthorityInfo(){
        Api.getInstance().mApiService.GetMsFunction(Params.getMsFunctionParam("ZWCL"))
                .compose(RxSubscribeThread.<List<RoomManageBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomManageBean>>(this,false) {
                    @Override
                    protected void onOverNext(List<RoomManageBean> beans) {
                        if (beans != null && beans.size()>0){
                            roomManageBeans = beans;
                            for (int i=0;i<beans.size();i++){
                                RoomManageBean temp = beans.get(i);
                                switch (temp.getStr_MsUcode()){
                                    case "RZ":
                                        btnEnter.setEnabled(true);
                                        btnEnter.setBackgroundResource(R.drawable.button_bg1);
                                        break;
                                    case "JZ":
                                        btnSettle.setEnabled(true);
                                        btnSettle.setBackgroundResource(R.drawable.button_bg1);
                                        break;
                                }
                            }


                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

//  查询待返还押金
   public void GetWaitingReturnList(){
       // Queries by the selected master ids, while the dialog is given the screen's masterId.
       String masterids = accountMasterAdapter.getSelectMaster();
       Api.getInstance().mApiService.GetWaitingReturnList(Params.getWaitingReturnListParams(masterids))
               .compose(RxSubscribeThread.<List<WaitingReturnBean>>ioAndMain())
               .subscribe(new RxSubscribeProgress<List<WaitingReturnBean>>(this,false) {
                   @Override
                   protected void onOverNext(List<WaitingReturnBean> data) {
                       // Only a null reply shows the error toast; an empty list still builds the
                       // dialog.
                       if (data != null){
                           dialogChoseWaitingReturn = new DialogChoseWaitingReturn(AccountDealActivity.this,data,String.valueOf(masterId));
                           dialogChoseWaitingReturn.setCanceledOnTouchOutside(true);
                       }else{
                           showToast("查询出错");
                           return;
                       }

                   }

                   @Override
                   protected void onOverError(String message) {
                       showToast(message);
                   }
               });
   }

//    判断是否包含已经结账的记录
    public boolean hasContainSettle() {
        // Returns true as soon as one selected master has status O or D, and false when nothing is
        // selected. It guards posting and settling.
        boolean isSubmitPwd = false;
        List<TMasterBean> masterBeans = accountMasterAdapter.getSelectedItems();
        if (masterBeans != null) {
            for (Object o : masterBeans) {
                if ("O".equals(((TMasterBean) o).getStr_sta())||"D".equals(((TMasterBean) o).getStr_sta())) {
                    isSubmitPwd = true;
                    break;
                }
            }
        }

        return isSubmitPwd;
    }

//    判断是否包含已经结账或挂起
    public boolean hasContainSettleOrTemp() {
        // Same as hasContainSettle, but status S also counts; the toast in btnTemporaryLossesClick
        // reports it as 挂起. It guards hanging.
        boolean isSubmitPwd = false;
        List<TMasterBean> masterBeans = accountMasterAdapter.getSelectedItems();
        if (masterBeans != null) {
            for (Object o : masterBeans) {
                if ("O".equals(((TMasterBean) o).getStr_sta())||"D".equals(((TMasterBean) o).getStr_sta())||"S".equals(((TMasterBean) o).getStr_sta())) {
                    isSubmitPwd = true;
                    break;
                }
            }
        }

        return isSubmitPwd;
    }


    //   结算按钮点击事件
    public void btnSettleClick(){
        // Settling is refused entirely when any selected master already has status O or D.
        if (!hasContainSettle()) {
            // validFragment is null when showType is 1 or before the masters load; the selected
            // masters are settled then.
            if (validFragment != null && validFragment.GetAccIds() != null && !StringUtil.isBlank(validFragment.GetAccIds())){
                // Direct settle: the entries chosen in the valid-detail page go straight to the
                // settle dialog, with no CheckAddRate request.
                type = 0;
                accIds = validFragment.GetAccIds();
                settleDialog();
            }else{
                // Whole-master settle: accIds is set from the selection before the empty check
                // below, so an empty selection still overwrites accIds and type.
                accIds = accountMasterAdapter.getSelectMaster();
                type = 1;

                // This local shadows the field, so the error handler below reads the selection
                // taken at this moment.
                final List<TMasterBean> tMasterBeans = accountMasterAdapter.getSelectedItems();
                if(tMasterBeans == null || tMasterBeans.size() == 0){
                    showToast("请选择主单");
                    return;
                }
                // Kept for the nested listeners, where this refers to the listener objects.
                final AccountDealActivity activity = this;
                // Flag "0" marks this check as coming from settling; hanging sends "2".
                Api.getInstance().mApiService.CheckAddRate(Params.getRevertCheckOutParams(accIds,"0"))
                        .compose(RxSubscribeThread.<CheckAddRateInfo>ioAndMain())
                        .subscribe(new RxSubscribeProgress<CheckAddRateInfo>(this,false) {
                            @Override
                            protected void onOverNext(final CheckAddRateInfo info) {

                                // NeedAdd means an extra charge must be posted before settling. A
                                // 全天房 master opens DialogCheckAddRateFor with mode 1 (hanging uses
                                // 2); any other type asks to confirm the hourly charge from
                                // getAllMoney.
                                if (info.getNeedAdd()){
                                    if ("全天房".equals(masterInfo.getStr_InterType())){
                                        dialogCheckAddRate = new DialogCheckAddRateFor(AccountDealActivity.this,info,1);
                                        dialogCheckAddRate.setCanceledOnTouchOutside(true);
                                    }else{
                                        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                                .setTitleText("加收")
                                                .setContentText("需加收钟点房费:"+info.getAllMoney())
                                                .setCancelText("取消")
                                                .setConfirmText("确定")
                                                .showCancelButton(true)
                                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                    }
                                                })
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();

                                                        String new_PcCode = info.getPcCode();
                                                        // AllMoney arrives as text. For example "80.5"
                                                        // becomes 80.5, and non-numeric text throws
                                                        // NumberFormatException inside this listener.
                                                        BigDecimal price = BigDecimal.valueOf(Double.parseDouble(info.getAllMoney()));
                                                        if (price.doubleValue() < 0){
                                                            showToast("加收的价格不能为零");

                                                        }else {
                                                            // The charge is posted to the master id named in the
                                                            // reply. This local shadows the masterId field.
                                                            String masterId = info.getMasterID();
                                                            Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(masterId, new_PcCode, price, ""))
                                                                    .compose(RxSubscribeThread.<String>ioAndMain())
                                                                    .subscribe(new RxSubscribeProgress<String>(activity,false) {
                                                                        @Override
                                                                        protected void onOverNext(String result) {
                                                                            dismiss();
                                                                            showToast("入账成功");
                                                                            searchData();
                                                                            // After posting, the whole settle check runs again
                                                                            // with the new charge in place. searchData's reload
                                                                            // runs in parallel, and this call reads the current
                                                                            // selection at once.
                                                                            btnSettleClick();

                                                                        }

                                                                        @Override
                                                                        protected void onOverError(String message) {
                                                                            showToast(message);

                                                                        }
                                                                    });
                                                        }
                                                    }
                                                }).show();
                                    }



                                }else{
                                    settleDialog();

                                }
                            }

                            @Override
                            protected void onOverError(String message) {
                                // CheckAddRate reports special cases through the error text. "5"
                                // offers conversion to a full-day room, "6" lists deposits waiting
                                // for return, and "2" opens LeaseReturnActivity; any other text is
                                // shown as is.
                                if ("5".equals(message)){

                                    convertAll();
                                }else if ("6".equals(message)){

                                    GetWaitingReturnList();
                                }else if ("2".equals(message)){
                                     // Only the first selected master is passed on. parseInt
                                     // throws if its id is not numeric.
                                     int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                                        Bundle b = new Bundle();
                                        b.putInt("masterId", masterID);
                                        toNextActivity(LeaseReturnActivity.class,b);
                                }else{
                                    showToast(message);
                                }

                            }
                        });

            }
        } else {
            // Reached when the selection holds a master with status O or D.
            showToast("包含已经结账的记录");
        }

    }

    //  挂起点击事件
    public void btnTemporaryLossesClick(){
        // Hangs the selected masters after a confirm alert. It follows the settle flow with
        // CheckAddRate flag "2" and dialog mode 2, and calls HangOn when no extra charge is
        // needed.
        if (!hasContainSettleOrTemp()){

            List<TMasterBean> tMasterBeans = accountMasterAdapter.getSelectedItems();
            // Read before the confirm alert, so the request uses the selection as it was when the
            // button was pressed.
            String masterId = accountMasterAdapter.getSelectMaster();
            if(tMasterBeans == null || tMasterBeans.size() == 0){
                showToast("请选择主单");
                return;
            }
            final List<TMasterBean> tempMasterBeans = tMasterBeans;
            final AccountDealActivity activity = this;
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("是否将本主单临时挂账?")
                    .setContentText("")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            // accIds and type are set here, but HangOn reads the adapter's
                            // selection again when the reply arrives.
                            accIds = masterId;
                            type = 1;
                            Api.getInstance().mApiService.CheckAddRate(Params.getRevertCheckOutParams(accIds,"2"))
                                    .compose(RxSubscribeThread.<CheckAddRateInfo>ioAndMain())
                                    .subscribe(new RxSubscribeProgress<CheckAddRateInfo>(AccountDealActivity.this,false) {
                                        @Override
                                        protected void onOverNext(final CheckAddRateInfo info) {

                                            if (info.getNeedAdd()){
                                                if ("全天房".equals(masterInfo.getStr_InterType())){
                                                    dialogCheckAddRate = new DialogCheckAddRateFor(AccountDealActivity.this,info,2);
                                                    dialogCheckAddRate.setCanceledOnTouchOutside(true);
                                                }else{
                                                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                                            .setTitleText("加收")
                                                            .setContentText("需加收钟点房费:"+info.getAllMoney())
                                                            .setCancelText("取消")
                                                            .setConfirmText("确定")
                                                            .showCancelButton(true)
                                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sDialog) {
                                                                    sDialog.cancel();
                                                                }
                                                            })
                                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sDialog) {
                                                                    sDialog.cancel();

                                                                    String new_PcCode = info.getPcCode();
                                                                    // Same parsing as in btnSettleClick: the text amount
                                                                    // becomes a double, then a BigDecimal.
                                                                    BigDecimal price = BigDecimal.valueOf(Double.parseDouble(info.getAllMoney()));
                                                                    if (price.doubleValue() < 0){
                                                                        showToast("加收的价格不能为零");

                                                                    }else {
                                                                        String masterId = info.getMasterID();
                                                                        Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(masterId, new_PcCode, price, ""))
                                                                                .compose(RxSubscribeThread.<String>ioAndMain())
                                                                                .subscribe(new RxSubscribeProgress<String>(activity,false) {
                                                                                    @Override
                                                                                    protected void onOverNext(String result) {
                                                                                        dismiss();
                                                                                        showToast("入账成功");
                                                                                        searchData();
                                                                                        // Re-runs the hang flow after posting, which shows
                                                                                        // the confirm alert again.
                                                                                        btnTemporaryLossesClick();

                                                                                    }

                                                                                    @Override
                                                                                    protected void onOverError(String message) {
                                                                                        showToast(message);

                                                                                    }
                                                                                });
                                                                    }
                                                                }
                                                            }).show();
                                                }



                                            }else{
                                                HangOn();

                                            }
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            if ("5".equals(message)){

                                                convertAll();
                                            }else if ("6".equals(message)){

                                                GetWaitingReturnList();
                                            }else if ("2".equals(message)){
                                                // Uses the selection captured before the alert, not
                                                // the adapter's current selection.
                                                int masterID = Integer.parseInt(tempMasterBeans.get(0).getMasterId());
                                                Bundle b = new Bundle();
                                                b.putInt("masterId", masterID);
                                                toNextActivity(LeaseReturnActivity.class,b);
                                            }else{
                                                showToast(message);
                                            }

                                        }
                                    });
                        }
                    })
                    .show();

        }else{
            showToast("包含已经结账或挂起的记录");
        }
    }

    private void btnClick(){
        // throttleFirst(2, SECONDS) passes the first tap and drops any further tap within the next
        // two seconds, so quick repeats do not open several dialogs.
        RxView.clicks(btnEnter).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!hasContainSettle()) {
                            List<TMasterBean> tMasterBeans = accountMasterAdapter.getSelectedItems();
                            if(tMasterBeans != null && tMasterBeans.size() != 0){
                                // Only the first selected master's room number, name, room price
                                // and id reach DialogEnterAccount.
                                TMasterBean temp = tMasterBeans.get(0);
                                enterDialog = new DialogEnterAccount(AccountDealActivity.this, temp.getStr_roomNo(),temp.getCustName(), temp.getDec_RoomPrice(), Integer.parseInt(temp.getMasterId()));
                                enterDialog.setCanceledOnTouchOutside(true);
                                // Marks this dialog as the target of scan results and takes the
                                // flag away from any settle dialog.
                                enterDialog.isshow = true;
                                if (settleDialog != null)settleDialog.isshow = false;
                            }else{
                                showToast("请选择主单");

                            }

                        } else {
                            showToast("包含已经结账的记录");

                        }

                    }
                });
        // Same two-second throttle as the enter button.
        RxView.clicks(btnSettle).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        btnSettleClick();
                    }
                });
        RxView.clicks(btnother).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                            // No selection or status check is made here.
                            new DialogAccountBtn(AccountDealActivity.this,roomManageBeans).setCanceledOnTouchOutside(true);

                    }
                });

    }

    /**
     * Converts the screen's masterId, not the selection, to a full-day room after confirmation.
     * Success only shows a toast and does not reload the list.
     */
    public void convertAll(){

        new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("转全天房")
                .setContentText("超时需转成全天房")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        Api.getInstance().mApiService.HourToAll(Params.getHourToAllParams(String.valueOf(masterId)))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(AccountDealActivity.this) {
                                    @Override
                                    protected void onOverNext(String t) {
                                        showToast("转全天房成功");
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        showToast(message);
                                    }
                                });
                    }
                }).show();
    }

    public void HangOn(){
        // Uses the selection at reply time. String.valueOf keeps the id text unchanged.
        String masterId = accountMasterAdapter.getSelectMaster();
        Api.getInstance().mApiService.HangAccount(Params.getHangAccountParams(String.valueOf(masterId)))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this) {
                    @Override
                    protected void onOverNext(String t) {
                        // A successful hang reloads the masters, so their new statuses appear.
                        searchData();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Callers must set accIds and type first; the dialog receives both. Opening it makes it the
     * target of scan results and clears enterDialog's flag.
     */
    public void settleDialog() {
        settleDialog = new DialogSettleAccount(AccountDealActivity.this,accIds,type);
        settleDialog.setCanceledOnTouchOutside(true);
        settleDialog.isshow = true;
        if (enterDialog != null)enterDialog.isshow = false;
    }

//    撤销结账按钮点击事件
    public void getRevertCheckOutList(){
        // Lists the settled records of the selected masters that can be reverted. Nothing is sent
        // when no master is selected.
        List<TMasterBean> tMasterBeans = accountMasterAdapter.getSelectedItems();
        if(tMasterBeans == null || tMasterBeans.size() == 0){
            showToast("请选择主单");
            return;
        }
        // Sends the selected master ids with flag "0".
        Api.getInstance().mApiService.GetRevertCheckOut(Params.getRevertCheckOutParams(accountMasterAdapter.getSelectMaster(),"0"))
                .compose(RxSubscribeThread.<List<RevertCheckOut>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RevertCheckOut>>(this,false) {
                    @Override
                    protected void onOverNext(List<RevertCheckOut> t) {
                        // A null or empty reply only shows a toast; no dialog opens.
                        if (t == null || t.size() <= 0) {
                            showToast("暂无需要撤销的账务");
                            dismiss();
                        } else {
                            revertCheckOut = new ArrayList<RevertCheckOut>();
                            revertCheckOut.addAll(t);
                            if (revertCheckOut.size() > 0) {

                                cancelSettleDialog = new DialogCancelSettle(AccountDealActivity.this, revertCheckOut);
                                cancelSettleDialog.setCanceledOnTouchOutside(true);
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // Request 1001 reloads the masters whatever the result. Otherwise, only a result code
            // equal to SCAN_OK delivers the scanned text.
            if (requestCode == 1001){
                searchData();
            }else if (resultCode == SCAN_OK) {
                String scanResult = data.getExtras().getString("qr_scan_result");
                // Only the dialog whose isshow flag is set gets the text; enterDialog is checked
                // first. Since each dialog clears the other's flag when it opens, normally only
                // one flag is set.
                if (enterDialog != null&&enterDialog.isshow) {
                    enterDialog.GetPay(scanResult);
                }else if (settleDialog != null&&settleDialog.isshow){
                    settleDialog.GetPay(scanResult);
                }
            }

    }

    public void dismiss(){
    }

    /**
     * Builds the pages once, after the first master load. Both fragments receive the selected
     * master ids current at that moment, and the order added matches mTitles.
     */
    private void init() {
        mFragments = new ArrayList<>();
        if (showType == 0) {
            validFragment = ValidAccountFragment.newInstance(accountMasterAdapter.getSelectMaster(), "1", this, showType);
            mFragments.add(validFragment);
        }

        invalidFragment = ValidAccountFragment.newInstance(accountMasterAdapter.getSelectMaster(), "0", this, showType);
        mFragments.add(invalidFragment);

        vpti_main_tab.setPageTitle(mTitles);
        vpti_main_tab.setViewPagerWithIndicator(vp_main_content);
        // Serves the pages straight from mFragments, so getCount is 2 when showType is 0 and 1
        // otherwise.
        vp_main_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }


        });
    }








    /**
     * Loads the master of masterId into masterInfo. A null reply shows a toast and keeps the
     * previous masterInfo.
     */
    private void getMaster() {
        Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(String.valueOf(masterId)))
                .compose(RxSubscribeThread.<MasterInfo>ioAndMain())
                .subscribe(new RxSubscribeProgress<MasterInfo>(this,false) {
                    @Override
                    protected void onOverNext(MasterInfo t) {
                        if (t == null) {
                            showToast("获取主单信息错误");
                            return;
                        } else {
                            masterInfo = t;
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Reload path. It replaces the list, carries the selection over to the new beans, sorts and
     * resizes the list, then points both fragments at the current selection.
     */
    public void getTMasters(){
        Api.getInstance().mApiService.GetTAllMasters(Params.getTALLMastersParams(String.valueOf(masterId)))
                .compose(RxSubscribeThread.<List<TMasterBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<TMasterBean>>(this,false) {
                    @Override
                    protected void onOverNext(List<TMasterBean> list) {
                        loading.dismiss();
                        if (list != null){
                            // A null reply keeps the previous list.
                            tMasterBeans = list;
                        }

                        // The selected items are still the old beans. Each new bean whose master
                        // id matches one of them is added as selected, so the checks survive the
                        // refresh.
                        List<TMasterBean> selectBeans = accountMasterAdapter.getSelectedItems();
                        if (selectBeans != null && selectBeans.size()>0){
                            for (TMasterBean o : selectBeans){
                                for (TMasterBean temp : tMasterBeans){
                                    if (o.getMasterId().equals(temp.getMasterId())){
                                        accountMasterAdapter.addSeletedItem(temp);
                                    }
                                }
                            }

                        }
                        // Sorts by TMasterBean's own ordering before handing the list to the
                        // adapter.
                        Collections.sort(tMasterBeans);
                        accountMasterAdapter.setData(tMasterBeans);
                        // 0 masters fall through to the else branch and also get one unit. For
                        // example, with masterheight 150, 4 masters give 450.
                        if (tMasterBeans.size() == 1){
                            layout_listview.getLayoutParams().height = masterheight;
                        }else if (tMasterBeans.size() == 2){
                            layout_listview.getLayoutParams().height = masterheight*2;
                        }else if (tMasterBeans.size() > 2){
                            layout_listview.getLayoutParams().height = masterheight*3;
                        }else{
                            layout_listview.getLayoutParams().height = masterheight;
                        }
                        accountList.clear();
                        // 有效明细页只在 showType == 0 时创建
                        if (validFragment != null) {
                            validFragment.updateWebData(accountMasterAdapter.getSelectMaster());
                        }
                        // invalidFragment stays null until initTMasters() succeeds and init()
                        // has made the fragments.
                        if (invalidFragment != null) {
                            invalidFragment.updateWebData(accountMasterAdapter.getSelectMaster());
                        }

                    }

                    @Override
                    protected void onOverError(String message) {
                        loading.dismiss();
                        showToast(message);
                    }
                });
    }

//    初始化获取主单信息
    private void initTMasters(){
        Api.getInstance().mApiService.GetTAllMasters(Params.getTALLMastersParams(String.valueOf(masterId)))
                .compose(RxSubscribeThread.<List<TMasterBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<TMasterBean>>(this,false) {
                    @Override
                    protected void onOverNext(List<TMasterBean> list) {
                        loading.dismiss();
                        if (list != null){
                            tMasterBeans = list;
                        }
                        // With a null reply this loops over the initial empty list, so nothing is
                        // selected.
                        for (TMasterBean o : tMasterBeans){
                            o.setChecked(true);
                            accountMasterAdapter.addSeletedItem01(o);
                        }

                        Collections.sort(tMasterBeans);
                        accountMasterAdapter.setData(tMasterBeans);
                        if (tMasterBeans.size() == 1){
                            layout_listview.getLayoutParams().height = masterheight;
                        }else if (tMasterBeans.size() == 2){
                            layout_listview.getLayoutParams().height = masterheight*2;
                        }else if (tMasterBeans.size() > 2){
                            layout_listview.getLayoutParams().height = masterheight*3;
                        }else{
                            layout_listview.getLayoutParams().height = masterheight;
                        }

                        // init runs only after the selection above exists, so the fragments start
                        // with every master's id.
                        init();

                    }

                    @Override
                    protected void onOverError(String message) {
                        loading.dismiss();
                        showToast(message);
                    }
                });
    }


    /**
     * Single reload entry, used after posting and hanging, after request 1001, and from the
     * title-bar button.
     */
    public void searchData(){
        getTMasters();
    }

    /**
     * The one-row height unit for layout_listview, read in onCreate; it is 0 until then.
     */
    public int masterheight = 0;

}
