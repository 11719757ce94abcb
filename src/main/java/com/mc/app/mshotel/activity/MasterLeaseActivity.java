/*
 * Shows a lease screen for one master record. onCreate reads masterId from the intent and binds
 * views, then init attaches the goods adapter and starts two requests: one for the master's
 * customer name and one for lease types. When the types arrive they fill the spinner and the first
 * entry is selected; the spinner listener stores that type's id and loads its goods into lst and
 * the adapter. enter gathers every good with a chosen quantity above zero into a lease bill for
 * masterid, and on success sets result code 1001 and closes. Responses are delivered through
 * ioAndMain, and each error message is shown as a toast.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.LeaseLstAdapter;
import com.mc.app.mshotel.bean.LeaseInfo;
import com.mc.app.mshotel.bean.LeaseToMasterBean;
import com.mc.app.mshotel.bean.LeaseTypeInfo;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasterLeaseActivity extends BaseActivity {

  @BindView(R.id.lv_good_list) ListView lv_good_list;
  @BindView(R.id.mastername) TextView mastername;
  @BindView(R.id.spinner_type) Spinner spinner_type;
  /**
   * Built only once lease types arrive, so it stays null until then.
   */
  private ArrayAdapter<String> type_adapter;

  /**
   * Replaced wholesale by each goods response, and enter reads the chosen quantities from
   * whichever list is current.
   */
  public List<LeaseInfo> lst = new ArrayList<>();
  LeaseLstAdapter adapter;
  /**
   * Kept parallel to the spinner entries, so spinner position i maps to index i here.
   */
  List<LeaseTypeInfo> leaseTypeInfos = new ArrayList<>();
  /**
   * Stays 0 when the intent has no extras or no masterId entry, and that 0 is still sent in every
   * request.
   */
  int masterid = 0;
  /**
   * Empty until a spinner selection happens, and getItem is only called from that selection.
   */
  String Ing_LeaseTypeID = "";
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_masterlease);
    ButterKnife.bind(this);
    setTitle("\u79df\u8d41");
    // The guard keeps masterid at 0 when the activity is launched with a bare intent.
    if(getIntent() != null && getIntent().getExtras() != null) {
      masterid = getIntent().getIntExtra("masterId",0);
    }
    init();
    buckButton(true);
  }

  private void init() {
    adapter = new LeaseLstAdapter(this, lst);
    lv_good_list.setAdapter(adapter);
    // Both requests start together, and neither depends on the other's result.
    getMaster();
    getWHID();
  }

  private void getWHID() {
    Api.getInstance().mApiService.GetLeaseTypeList(Params.getParams())
        .compose(RxSubscribeThread.ioAndMain())
        .subscribe(new RxSubscribeProgress<List<LeaseTypeInfo>>(this, false) {
          @Override protected void onOverNext(List<LeaseTypeInfo> types) {
            if (types==null){
              MasterLeaseActivity.this.showToast("\u83b7\u53d6\u7269\u54c1\u7c7b\u522b\u4fe1\u606f\u9519\u8bef");
            }else {
              leaseTypeInfos = types;
              // Starts from an empty mutable list so that add can append each type name in the
              // order the server returned.
              type_adapter = new ArrayAdapter<String>(MasterLeaseActivity.this,android.R.layout.simple_spinner_item,new ArrayList<String>());
              for (int i=0;i<types.size();i++){
                type_adapter.add(types.get(i).getStr_TypeName());
              }
              type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              spinner_type.setAdapter(type_adapter);
              spinner_type.setOnItemSelectedListener(new SpinnerSelectedListener() {
                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                  // Indexes leaseTypeInfos with the spinner position, which works because the
                  // adapter was filled from the same list in the same order.
                  LeaseTypeInfo info = leaseTypeInfos.get(position);
                  Ing_LeaseTypeID = info.getIng_LeaseTypeID();
                  getItem();
                }

                @Override public void onNothingSelected(AdapterView<?> parent) {

                }
              });
              // An empty type list skips the selection, so no goods are requested.
              if (type_adapter!=null && type_adapter.getCount()>0)
                spinner_type.setSelection(0);
            }
          }

          @Override protected void onOverError(String message) {
            MasterLeaseActivity.this.showToast(message);
          }
        });
  }


  @OnClick(R.id.button_log) public void log(){
    Bundle b = new Bundle();
    b.putInt("masterId",masterid);
    // Hands masterid on under the key masterId, so the next screen works on the same master.
    toNextActivity(LeaseReturnActivity.class,b);
  }

  private void getItem() {
    // Params.getLeaseParams scopes the goods query to the currently selected lease type.
    Api.getInstance().mApiService.GetLeaseGoodsList(Params.getLeaseParams(Ing_LeaseTypeID))
        .compose(RxSubscribeThread.ioAndMain())
        .subscribe(new RxSubscribeProgress<List<LeaseInfo>>(this, false) {
          @Override protected void onOverNext(List<LeaseInfo> goods) {
            if (goods == null){
              MasterLeaseActivity.this.showToast("\u83b7\u53d6\u7269\u54c1\u4fe1\u606f\u9519\u8bef");
            }else {
              // lst now refers to the response list, and the adapter is given that same list.
              lst = goods;
              adapter.setData(lst);
            }
          }

          @Override protected void onOverError(String message) {
            MasterLeaseActivity.this.showToast(message);
          }
        });
  }

  private void getMaster() {
    Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(String.valueOf(masterid)))
        .compose(RxSubscribeThread.ioAndMain())
        .subscribe(new RxSubscribeProgress<MasterInfo>(this, false) {
          @Override protected void onOverNext(MasterInfo master) {
            if (master == null){
              MasterLeaseActivity.this.showToast("\u83b7\u53d6\u4e3b\u5355\u4fe1\u606f\u9519\u8bef");
            }else {
              mastername.setText(StringUtil.getString(master.getStr_CusName()));
            }
          }

          @Override protected void onOverError(String message) {
            MasterLeaseActivity.this.showToast(message);
          }
        });
  }

  @OnClick(R.id.button_enter) public void enter(){
    List<LeaseToMasterBean> leaseToMasterBeans = new ArrayList<>();
    // Example: goods with chosen quantities 2, 0 and 1 yield two bill lines, each carrying the
    // goods id and its quantity as a string such as "2".
    Iterator<LeaseInfo> iterator = lst.iterator();
    while (iterator.hasNext()){
      LeaseInfo temp = iterator.next();
      if (temp.getChose_Qty()>0){
        LeaseToMasterBean leaseToMasterBean = new LeaseToMasterBean();
        leaseToMasterBean.setIng_LeaseID(temp.getIng_LeaseGoodsID());
        leaseToMasterBean.setIng_LeaseNum(String.valueOf(temp.getChose_Qty()));
        leaseToMasterBeans.add(leaseToMasterBean);
      }
    }
    // When no quantity is above zero, only a toast is shown and no request is sent.
    if (leaseToMasterBeans.size() == 0){
      showToast("\u8bf7\u9009\u62e9\u81f3\u5c11\u4e00\u79cd\u7269\u54c1\u79df\u501f");
    }else {
      Api.getInstance().mApiService
          .MasterLeaseBill(Params.getMasterLeaseBillParams(String.valueOf(masterid),leaseToMasterBeans))
          .compose(RxSubscribeThread.ioAndMain())
          .subscribe(new RxSubscribeProgress<Object>(this, false) {
            @Override protected void onOverNext(Object result) {
              MasterLeaseActivity.this.showToast("\u79df\u8d41\u6210\u529f");
              // The result code is set before finish so that it reaches the activity that started
              // this one.
              setResult(1001);
              finish();
            }

            @Override protected void onOverError(String message) {
              MasterLeaseActivity.this.showToast(message);
            }
          });
    }
  }

}
