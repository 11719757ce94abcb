/*
 * Lists orders in a ListView, filling each row from an OrderBean and showing action buttons chosen
 * by the order's status code. Rows reuse a ButterKnife-bound ViewHolder stored in the view's tag.
 * Every click on a row or its buttons goes to OnClickEvent, which, by view id, opens a cancel
 * dialog, sends an urge request and shows a toast with the result, or opens the detail or comment
 * screen with the order number in a Bundle. The OrderManageFragment's mainTabActivity supplies the
 * inflater context, the toasts and navigation; the HistoryOrderFragment is passed to the cancel
 * dialog.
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

import com.mc.app.mshotel.Fragment.HistoryOrderFragment;
import com.mc.app.mshotel.Fragment.OrderManageFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CommentActivity;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogCancelOrderFragment;

import java.util.List;

/**
 * 当前订单 ListView Adapter
 *
 */

public class HistoryOrderAdapter extends BaseAdapter {

    /**
     * 当前订单数据源
     */
    private List<OrderBean> data;
    /**
     * Used only through its mainTabActivity, which must be set before rows are drawn or clicked.
     */
    private OrderManageFragment context;
    /**
     * Handed to each DialogCancelOrderFragment created from a cancel click.
     */
    HistoryOrderFragment fragment;
    /**
     * Holds the most recently created cancel dialog; each cancel click replaces it with a new one.
     */
    DialogCancelOrderFragment dialogCancelOrder;

    public HistoryOrderAdapter(List<OrderBean> data, OrderManageFragment context, HistoryOrderFragment fragment) {
        this.data = data;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Replaces the list and redraws; null shows an empty list because getCount then returns 0.
     */
    public void setData(List<OrderBean> data) {
        this.data = data;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryOrderAdapter.ViewHolder holder = null;
        OrderBean info = data.get(position);
        if (convertView == null) {
            // Inflates from mainTabActivity with a null parent only when no recycled row exists.
            convertView = LayoutInflater.from(context.mainTabActivity).inflate(R.layout.layout_currentorder_list, null);
            holder = new HistoryOrderAdapter.ViewHolder(convertView);
            // The else branch depends on this tag to recover the holder of a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (HistoryOrderAdapter.ViewHolder) convertView.getTag();
        }
        holder.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        /**
         * 订单号
         */
        @BindView(R.id.tv_orderno)
        TextView tvOrderNo;
        /**
         * 房间数
         */
        @BindView(R.id.tv_roomnum)
        TextView tvRoomNum;
        /**
         * 房间号码
         */
        @BindView(R.id.tv_roomNos)
        TextView tvRoomNos;
        /**
         * 日期
         */
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * 金额
         */
        @BindView(R.id.tv_money)
        TextView tvMoney;
        /**
         * 订单状态
         */
        @BindView(R.id.tv_status)
        TextView tvStatus;
        /**
         * 取消订单按钮
         */
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        /**
         * 催单按钮
         */
        @BindView(R.id.btn_call)
        Button btnCall;
        /**
         * 整个条目
         */
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        /**
         * Divider shown exactly when at least one of the three action buttons is visible, by the
         * switch in setView.
         */
        @BindView(R.id.v_dev)
        View vDev;
        @BindView(R.id.btn_commit)
        Button btnCommit;

        public ViewHolder(View view) {
            // Fills all annotated fields by id through the matching ViewBinder; a layout missing
            // one of these ids fails here.
            ButterKnife.bind(this, view);
        }

        public void setView(OrderBean info, int position) {
            tvOrderNo.setText(StringUtil.getString(info.getOrderNo()));
            // The room count gets the "间" suffix before StringUtil.getString, e.g. 2 gives "2间".
            tvRoomNum.setText(StringUtil.getString(info.getRoomNum() + "间"));
            tvRoomNos.setText(StringUtil.getString(info.getRoomNos()));
            tvDate.setText(StringUtil.getString(info.getPublicDate()));
            tvMoney.setText(StringUtil.getString(info.getMoney()));
            tvStatus.setText(StringUtil.getString(info.getStatuName()));
            // Everything optional is hidden first because a recycled row keeps the visibility of
            // the order it showed before; the switch below only turns views back on.
            vDev.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);

            // getStatu() must not be null, since switching on a null String throws
            // NullPointerException; any code other than "1", "2", "5" or "6" leaves every button
            // hidden.
            switch (info.getStatu()) {
                // Status "1" offers only cancel; status "2" adds the urge button.
                case "1":
                    vDev.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    vDev.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCall.setVisibility(View.VISIBLE);
                    break;
                case "5":
                case "6":
                    // For "5" and "6" the comment button appears only when getIng_StoreComment()
                    // is 0; e.g. status "5" with 1 leaves the row with no buttons and no divider.
                    if (info.getIng_StoreComment() == 0) {
                        vDev.setVisibility(View.VISIBLE);
                        btnCommit.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // A new listener per bind captures the current info, so a recycled row always acts on
            // the order it now displays.
            btnCancel.setOnClickListener(new OnClickEvent(info));
            btnCall.setOnClickListener(new OnClickEvent(info));
            llAll.setOnClickListener(new OnClickEvent(info));
            btnCommit.setOnClickListener(new OnClickEvent(info));
        }

    }

    /**
     * One listener type serves all four clickable views and picks the action from the clicked
     * view's id.
     */
    class OnClickEvent implements View.OnClickListener {
        OrderBean info;

        public OnClickEvent(OrderBean info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // A click is handled only when ButtonUtil.isFastClick() returns true; otherwise it is
            // ignored.
            if (ButtonUtil.isFastClick()) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        // The dialog gets the history fragment and the order, and can be dismissed
                        // by touching outside it.
                        dialogCancelOrder = new DialogCancelOrderFragment(fragment, info);
                        dialogCancelOrder.setCanceledOnTouchOutside(true);
                        break;
                    case R.id.btn_call:
                        // Sends the urge request with parameters built from the order number,
                        // composed with RxSubscribeThread.ioAndMain(); success shows a fixed toast
                        // and failure shows the error message.
                        Api.getInstance().mApiService.UrgeOrder(Params.getOrderDetailParams(info.getOrderNo()))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(context.mainTabActivity, false) {

                                    @Override
                                    protected void onOverNext(String msg) {
                                        context.mainTabActivity.showToast("催单成功!");
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        context.mainTabActivity.showToast(message);
                                    }
                                });
                        break;
                    case R.id.ll_all:
                        // Both the detail and the comment screens receive the order number under
                        // the same "OrderNo" key.
                        String orderId = info.getOrderNo();
                        Bundle b = new Bundle();
                        b.putString("OrderNo", orderId);
                        context.mainTabActivity.toNextActivity(PublishOrderDetailActivity.class, b);
                        break;
                    case R.id.btn_commit:
                        Bundle c = new Bundle();
                        c.putString("OrderNo", info.getOrderNo());
                        context.mainTabActivity.toNextActivity(CommentActivity.class, c);
                        break;

                }
            }
        }
    }

}
