/*
 * Lists refundable payment records (WaitingReturnBean) for a dialog opened from CheckOutActivity,
 * one recycled row per record. Each row shows the payment type, trade number, paid amount, return
 * amount and an id. Its button sends a ReturnPay request built from that row's displayed id and
 * return amount. On success the activity shows a toast and the dialog is told to update; on
 * failure the error message is toasted.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseWaitingReturn01;

import java.util.List;

public class ChoseReturn01Adapter extends BaseAdapter {
    private CheckOutActivity activity;
    private List<WaitingReturnBean> data;
    /**
     * Notified through update() after each successful refund request from any row.
     */
    private DialogChoseWaitingReturn01 dialog;
    private String masterid;

    public ChoseReturn01Adapter(CheckOutActivity activity,
            DialogChoseWaitingReturn01 dialog, List<WaitingReturnBean> data, String masterid) {
        this.activity = activity;
        this.masterid = masterid;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws; passing null makes the
     * list show zero rows.
     */
    public void setData(List<WaitingReturnBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null, but a position outside the list still throws from List.get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Not null-guarded: the list calls this only for positions below getCount, which is 0 when
        // data is null.
        WaitingReturnBean info = data.get(position);
        ViewHolder vh;
        // Rows are inflated only when no recycled view is offered; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_chosereturn_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so every field and the click listener are
        // rebound to the current record.
        vh.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_paytype)
        TextView tv_paytype;
        @BindView(R.id.tv_payno)
        TextView tv_payno;
        @BindView(R.id.tv_paymoney)
        TextView tv_paymoney;
        @BindView(R.id.tv_returnmoney)
        TextView tv_returnmoney;
        @BindView(R.id.btn_cz)
        Button btn_cz;
        @BindView(R.id.tv_qrid)
        TextView tv_qrid;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(WaitingReturnBean info, int position) {
            tv_paytype.setText(StringUtil.getString(info.getPayType()));
            tv_payno.setText(StringUtil.getString(info.getPayTradNo()));
            tv_paymoney.setText(StringUtil.getString(info.getPayAmount()));
            tv_returnmoney.setText(StringUtil.getString(info.getReturnAmount()));
            tv_qrid.setText(StringUtil.getString(info.getIng_PK_QRID()));
            // setOnClickListener replaces the listener from the row's previous binding, so a
            // recycled row never keeps an old handler.
            btn_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when ButtonUtil.isFastClick() returns true;
                    // otherwise the click does nothing.
                    if(ButtonUtil.isFastClick()){
                        // The parameters come from the TextViews, not from info, so they are the
                        // strings StringUtil.getString produced at bind time.
                        Api.getInstance().mApiService
                                .ReturnPay(Params.ReturnPayParams(tv_qrid.getText().toString(),tv_returnmoney.getText().toString()))
                                .compose(RxSubscribeThread.<Object>ioAndMain())
                                .subscribe(new RxSubscribeProgress<Object>(activity, true) {
                                    @Override
                                    protected void onOverNext(Object t) {
                                        activity.showToast("退款成功");
                                        // Only the success path updates the dialog; the error path
                                        // leaves the list as it is.
                                        dialog.update();
                                    }
                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            });
        }

    }
}
