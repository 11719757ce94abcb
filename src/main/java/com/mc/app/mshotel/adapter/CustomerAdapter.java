/*
 * Binds the guest rows of SearchCustomerActivity through a ViewHolder stored in each row's tag, so
 * each inflated row looks up its views only once. Each bind fills the name, room, price and dates,
 * and shows the button bar only when the activity's customer_status is 1. The buttons create a
 * DialogContinueRoom, a DialogExchangeRoom or, through showEnterDialog, a
 * DialogCustomerEnterAccount for that guest. The posting dialog is stored on the activity so that
 * a later scan result can reach it.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchCustomerActivity;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogContinueRoom;
import com.mc.app.mshotel.common.view.DialogCustomerEnterAccount;
import com.mc.app.mshotel.common.view.DialogExchangeRoom;

import java.util.List;

/**
 * The guest rows; an in-house row has its 续住, 换房 and 入账 buttons.
 */
public class CustomerAdapter extends BaseAdapter {
    private SearchCustomerActivity activity;
    private List<CustomerInfo> data;

    public CustomerAdapter(SearchCustomerActivity activity, List<CustomerInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<CustomerInfo> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The tag carries the holder from the first inflation, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_customer_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The holder binds again from the current position each time, listeners included, so a
        // reused row never acts on the guest it showed before.
        vh.setView(data.get(position));
        return convertView;
    }

    /**
     * Opens the posting dialog of the guest (入押金, also by a scanned pay code).
     */
    public void showEnterDialog(CustomerInfo info) {
        // The dialog is stored on the activity and replaces any earlier one, because
        // onActivityResult passes the scanned code to whatever enterDialog holds at that time.
        activity.enterDialog = new DialogCustomerEnterAccount(activity, info.getRoomNo(), info.getCustName(), info.getRoomPrice(), info.getMasterId());
        activity.enterDialog.setCanceledOnTouchOutside(true);
    }

    class ViewHolder {
        TextView tvName, tvRoomNo, tvPrice, tvArrDate, tvDepDate;
        Button btnContinue, btnExchange, btnEnter;
        LinearLayout llOperate;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_custname);
            tvRoomNo = (TextView) view.findViewById(R.id.tv_roomno);
            tvPrice = (TextView) view.findViewById(R.id.tv_roomprice);
            tvArrDate = (TextView) view.findViewById(R.id.tv_arrdate);
            tvDepDate = (TextView) view.findViewById(R.id.tv_depdate);
            llOperate = (LinearLayout) view.findViewById(R.id.ll_operate);
            btnContinue = (Button) view.findViewById(R.id.btn_continue);
            btnExchange = (Button) view.findViewById(R.id.btn_exchange);
            btnEnter = (Button) view.findViewById(R.id.btn_enter);
        }

        void setView(final CustomerInfo info) {
            tvName.setText("姓名：" + StringUtil.getString(info.getCustName()));
            tvRoomNo.setText("房号：" + StringUtil.getString(info.getRoomNo()));
            tvPrice.setText("房价：" + StringUtil.getString(info.getRoomPrice()));
            tvArrDate.setText("到达：" + StringUtil.getString(info.getArriveDate()));
            tvDepDate.setText("离开：" + StringUtil.getString(info.getLeaveDate()));
            // GONE rather than INVISIBLE, so rows without buttons take no space for them; every
            // status value other than 1 hides the buttons.
            llOperate.setVisibility(activity.customer_status == 1 ? View.VISIBLE : View.GONE);
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the exchange dialog, this dialog also receives the adapter, and it
                    // gets the guest through setData after it is built.
                    DialogContinueRoom dialog = new DialogContinueRoom(activity, CustomerAdapter.this);
                    dialog.setData(info);
                }
            });
            btnExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogExchangeRoom dialog = new DialogExchangeRoom(activity);
                    dialog.setData(info);
                }
            });
            btnEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEnterDialog(info);
                }
            });
        }
    }
}
