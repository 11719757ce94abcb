/*
 * Shows the accounts the server reports as not balanced and lets the user continue to
 * ExchgRankActivity. init attaches the adapter and requests the accounts. A non-empty result
 * replaces nlist and is pushed to the adapter, while an error shows a toast.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.NoBalanceAccAdapter;
import com.mc.app.mshotel.bean.NotBalanceAccBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;

import java.util.List;

public class NoBalanceActivity extends BaseActivity {
  @BindView(R.id.nobananceacc_list) ListView nobananceacc_list;
  @BindView(R.id.button_continue) Button button_continue;
  NoBalanceAccAdapter noBalanceadapter ;
  /**
   * Null until a non-empty response arrives, and the adapter is created with that initial null
   * value.
   */
  List<NotBalanceAccBean> nlist;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nobalance);
    ButterKnife.bind(this);
    init();
    buckButton(true);
  }

  private void init() {
    noBalanceadapter = new NoBalanceAccAdapter(this,nlist);
    nobananceacc_list.setAdapter(noBalanceadapter);
    setTitle("\u8d26\u52a1\u4e0d\u5e73");
    getNotBalanceAcc();
  }

  @OnClick(R.id.button_continue) public void gonext(){
    // Navigation happens only when ButtonUtil.isFastClick returns true, in addition to the click
    // listener's own debouncing.
    if (ButtonUtil.isFastClick()){
      toNextActivity(ExchgRankActivity.class);
    }
  }

  private void getNotBalanceAcc(){
    Api.getInstance().mApiService.GetNotBalanceAcc(Params.getParams())
        .compose(RxSubscribeThread.ioAndMain())
        .subscribe(new RxSubscribeProgress<List<NotBalanceAccBean>>(this, false) {
          @Override protected void onOverNext(List<NotBalanceAccBean> accounts) {
            // A null or empty response leaves the list and the adapter unchanged and shows no
            // message.
            if (accounts != null && accounts.size() > 0){
              nlist = accounts;
              noBalanceadapter.setData(nlist);
            }
          }

          @Override protected void onOverError(String message) {
            NoBalanceActivity.this.showToast(message);
          }
        });
  }
}
