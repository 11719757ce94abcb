/*
 * Lists refundable payment records (WaitingReturnBean) in a dialog owned by AccountDealActivity,
 * one recycled row per record. Each row shows payment type, trade number, paid amount, return
 * amount and an id. Tapping the row's button sends a ReturnPay request with the id and return
 * amount read back from the row's TextViews. Success shows a toast through the activity and calls
 * dialog.update(); failure toasts the returned message.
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
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseWaitingReturn;

import java.util.List;

public class ChoseReturnAdapter extends BaseAdapter {
    private AccountDealActivity activity;
    private List<WaitingReturnBean> data;
    /**
     * Its update() is called after each successful refund request from any row.
     */
    private DialogChoseWaitingReturn dialog;
    private String masterid;

    public ChoseReturnAdapter(AccountDealActivity activity,
            DialogChoseWaitingReturn dialog, List<WaitingReturnBean> data, String masterid) {
        this.activity = activity;
        this.masterid = masterid;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * Stores the given list reference as is and triggers a redraw; null empties the list view.
     */
    public void setData(List<WaitingReturnBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getView from being called while data is null.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WaitingReturnBean info = data.get(position);
        ViewHolder vh;
        // A new row is inflated only without a recycled view; otherwise its tagged ViewHolder is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_chosereturn_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Called on every getView, so recycled rows always show the current record.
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
            // The return amount shown here is also the value sent on refund, so any formatting
            // StringUtil.getString applies reaches the request.
            tv_returnmoney.setText(StringUtil.getString(info.getReturnAmount()));
            tv_qrid.setText(StringUtil.getString(info.getIng_PK_QRID()));
            // A fresh listener is set on each bind and replaces the previous one, so the button
            // acts on this row's values.
            btn_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request goes out only when ButtonUtil.isFastClick() returns true; a
                    // false result drops the click.
                    if(ButtonUtil.isFastClick()){
                        Api.getInstance().mApiService
                                .ReturnPay(Params.ReturnPayParams(tv_qrid.getText().toString(),tv_returnmoney.getText().toString()))
                                .compose(RxSubscribeThread.<Object>ioAndMain())
                                .subscribe(new RxSubscribeProgress<Object>(activity, true) {
                                    @Override
                                    protected void onOverNext(Object t) {
                                        activity.showToast("退款成功");
                                        // The dialog is updated only on success; on error the
                                        // shown list stays unchanged.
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
