/*
 * Lists current orders with order number, room count, room numbers, date, amount and status name,
 * and shows action buttons according to a status code. Rows are recycled through a ViewHolder kept
 * in the view tag. setView first hides all four buttons, then shows only those for the row's
 * status, so a recycled row never keeps buttons from its previous order. showToast shows a message
 * through the etoast2 Toast.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mic.etoast2.Toast;

import java.util.List;

public class CurrentOrderAdapter extends BaseAdapter {
    /**
     * Replaced by reference in setData; null gives a count of 0.
     */
    private List<OrderBean> data;
    public Context context;
    /**
     * Holds the most recent toast created by showToast.
     */
    public Toast toast;

    public CurrentOrderAdapter(List<OrderBean> data, Context context) {
        this.data = data;
        this.context = context;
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
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderBean bean = data.get(i);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_currentorder_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The holder is rebound on every call, so each visible field and button is reset for the
        // order at this position.
        holder.setView(bean);
        return view;
    }

    class ViewHolder {
        TextView tvOrderNo;
        TextView tvRoomNum;
        TextView tvRoomNos;
        TextView tvDate;
        TextView tvMoney;
        TextView tvStatus;
        Button btnCancel;
        Button btnCall;
        Button btnNopass;
        Button btnPass;

        public ViewHolder(View view) {
            tvOrderNo = (TextView) view.findViewById(R.id.tv_orderno);
            tvRoomNum = (TextView) view.findViewById(R.id.tv_roomnum);
            tvRoomNos = (TextView) view.findViewById(R.id.tv_roomNos);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnCall = (Button) view.findViewById(R.id.btn_call);
            btnNopass = (Button) view.findViewById(R.id.btn_nopass);
            btnPass = (Button) view.findViewById(R.id.btn_pass);

        }

        public void setView(OrderBean bean) {
            tvOrderNo.setText(StringUtil.getString(bean.getOrderNo()));
            // Room count followed by the unit character 间.
            tvRoomNum.setText(StringUtil.getString(bean.getRoomNum())+"间");
            tvRoomNos.setText(StringUtil.getString(bean.getRoomNos()));
            tvDate.setText(StringUtil.getString(String.valueOf(bean.getPublicDate())));
            tvMoney.setText(StringUtil.getString(bean.getMoney()));
            tvStatus.setText(StringUtil.getString(bean.getStatuName()));
            btnCancel.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            btnNopass.setVisibility(View.GONE);
            btnPass.setVisibility(View.GONE);
            // Status "1" shows cancel, "2" shows cancel and call, and "4" shows nopass and pass.
            // "3" and any other value leave all four hidden. A null status throws
            // NullPointerException here, as a switch on a String requires a non-null value.
            switch (bean.getStatu()) {
                case "1":
                    btnCancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCall.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    break;
                case "4":
                    btnNopass.setVisibility(View.VISIBLE);
                    btnPass.setVisibility(View.VISIBLE);
                    break;
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    public void showToast(String msg) {
        // Creates a new toast for each message with duration argument 0 and keeps it in the toast
        // field before showing it.
        toast = Toast.makeText(context, msg, 0);
        toast.show();
    }

}
