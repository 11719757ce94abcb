/*
 * Shows OrderBean orders as rows with order number, room count, date, amount and status, and
 * reacts to taps on the row and its two buttons. Each bind shows the cancel and urge buttons
 * according to the status code, and gives each of the three views a new OnClickEvent that carries
 * the row's order. onClick picks its action by the tapped view id: it builds a cancel dialog,
 * sends an urge request, or opens the detail screen with the order number.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogCancelOrder;

import java.util.List;

public class PublishOrderAdapter extends BaseAdapter {
    private MainTabActivity activity;
    private List<OrderBean> data;

    public PublishOrderAdapter(MainTabActivity activity, List<OrderBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads data directly, so this relies on getCount having been nonzero, which means data is
        // not null.
        final OrderBean info = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_currentorder_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.tv_orderno)
        TextView tvOrderNo;
        @BindView(R.id.tv_roomnum)
        TextView tvRoomNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_call)
        Button btnCall;
        @BindView(R.id.v_dev)
        View vDev;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(OrderBean info, int position) {
            tvOrderNo.setText(StringUtil.getString(info.getOrderNo()));
            // The "间" suffix is joined before StringUtil.getString is called, so a room count of 3
            // shows "房间数:3间".
            tvRoomNum.setText("房间数:" + StringUtil.getString(info.getRoomNum() + "间"));
            tvDate.setText(StringUtil.getString(info.getPublicDate()));
            tvMoney.setText(StringUtil.getString(info.getMoney()));
            tvStatus.setText(StringUtil.getString(info.getStatuName()));

            // Both buttons are hidden first, so a recycled row does not keep buttons from its
            // earlier order. Only statuses "1" and "2" show them again.
            btnCancel.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            // This is a switch on a String, so getStatu() must not be null, or a
            // NullPointerException is thrown. Status "1" shows cancel, "2" shows cancel and urge,
            // and any other code leaves both hidden.
            switch (info.getStatu()) {
                case "1":
                    vDev.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    vDev.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCall.setVisibility(View.VISIBLE);
                    break;
            }
            // New listeners are made on every bind, so a recycled row acts on its current order
            // and not on the one it showed before.
            btnCancel.setOnClickListener(new OnClickEvent(info));
            btnCall.setOnClickListener(new OnClickEvent(info));
            llAll.setOnClickListener(new OnClickEvent(info));
        }
    }

    /**
     * Holds the most recently built cancel dialog. Each cancel tap replaces it.
     */
    DialogCancelOrder dialogCancelOrder;

    class OnClickEvent implements View.OnClickListener {
        OrderBean info;

        public OnClickEvent(OrderBean info) {
            this.info = info;
        }

        @Override
        public void onClick(View view) {

            // The handler goes on only when ButtonUtil.isFastClick() returns true. Otherwise the
            // tap is ignored.
            if (!ButtonUtil.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.btn_cancel://取消
                    // The dialog receives the activity and this row's order.
                    // setCanceledOnTouchOutside(true) lets a tap outside dismiss it.
                    dialogCancelOrder = new DialogCancelOrder(activity, info);
                    dialogCancelOrder.setCanceledOnTouchOutside(true);
                    break;
                case R.id.btn_call: {//催单
                    // Sends UrgeOrder with parameters built from the order number, composed
                    // through RxSubscribeThread.ioAndMain(). On success a toast confirms it, and
                    // on error the returned message is shown as a toast.
                    Api.getInstance().mApiService.UrgeOrder(Params.getOrderDetailParams(info.getOrderNo()))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                @Override
                                protected void onOverNext(String body) {
                                    activity.showToast("催单成功!");
                                }

                                @Override
                                protected void onOverError(String message) {
                                    activity.showToast(message);
                                }
                            });
                    break;
                }
                case R.id.ll_all: {//跳转详情
                    String orderNo = info.getOrderNo();
                    Bundle b = new Bundle();
                    // The detail screen receives the order number in the Bundle under the key
                    // "OrderNo".
                    b.putString("OrderNo", orderNo);
                    activity.toNextActivity(PublishOrderDetailActivity.class, b);
                    break;
                }
            }

        }
    }

}
