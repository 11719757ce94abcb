/*
 * Feeds SearchAccountActivity's list of guest accounts, one row per MasterInfoLst, showing the
 * name, room, arrival and departure dates, account number, status and the limit, credit and
 * balance figures. getView recycles rows through a ViewHolder kept in each row's tag. The holder
 * finds its TextViews once, and setView rewrites all of them for each position. OnClickEvent, when
 * it is attached to a view, opens AccountDealActivity for the record's master id.
 */
package com.mc.app.mshotel.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.SearchAccountActivity;
import com.mc.app.mshotel.bean.MasterInfoLst;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;


public class MasterAdapter extends BaseAdapter {

    private List<MasterInfoLst> data;
    private SearchAccountActivity activity;
    private int type;

    public MasterAdapter(SearchAccountActivity activity, List<MasterInfoLst> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    /**
     * Swapping the reference and notifying makes the list redraw from the new data. A null list
     * shows as empty through getCount.
     */
    public void setData(List<MasterInfoLst> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This is safe only for positions below getCount, which is the only range the list view
        // asks for.
        final MasterInfoLst info = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_account_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setView(info, position);

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvCheckInDate;
        TextView tvRoomNo;
        TextView tvCheckOutDate;
        TextView tvAccount;
        TextView tvStatus;
        TextView tvPrelicensing;
        TextView tvDeposit;
        TextView tvBalance;

        /**
         * Each lookup runs once per inflated row rather than on every bind. Every id must exist in
         * layout_account_list as a TextView, or the cast or a later setText fails.
         */
        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_custname);
            tvCheckInDate = (TextView) view.findViewById(R.id.tv_checkindate);
            tvRoomNo = (TextView) view.findViewById(R.id.tv_roomno);
            tvCheckOutDate = (TextView) view.findViewById(R.id.tv_checkoutdate);
            tvAccount = (TextView) view.findViewById(R.id.tv_account);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvPrelicensing = (TextView) view.findViewById(R.id.tv_prelicensing);
            tvDeposit = (TextView) view.findViewById(R.id.tv_deposit);
            tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        }

        public void setView(MasterInfoLst info, int position) {
            tvName.setText(StringUtil.getString(info.getStrCusName()));
            // tvPrelicensing shows the limit and tvDeposit shows the credit. The three numeric
            // values are turned into text with String.valueOf before StringUtil.getString is
            // applied.
            tvPrelicensing.setText(StringUtil.getString(String.valueOf(info.getLimit())));
            tvRoomNo.setText(StringUtil.getString(info.getStrRoomNo()));
            tvDeposit.setText(StringUtil.getString(String.valueOf(info.getCredit())));
            tvBalance.setText(StringUtil.getString(String.valueOf(info.getBalance())));
            tvStatus.setText(StringUtil.getString(info.getStrSta()));
            // The check-out view shows getDepDate and the check-in view shows getArrDate, both
            // passed through without date formatting.
            tvCheckOutDate.setText(StringUtil.getString(info.getDepDate()));
            tvCheckInDate.setText(StringUtil.getString(info.getArrDate()));
            tvAccount.setText(StringUtil.getString(info.getStrPkAccnt()));
        }

    }

    /**
     * Each instance carries the record it was built with, so clicks open that record and not
     * whatever the row shows later.
     */
    class OnClickEvent implements View.OnClickListener {
        MasterInfoLst info;

        public OnClickEvent(MasterInfoLst info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, AccountDealActivity.class);
            Bundle bundle = new Bundle();
            // The id travels as an int extra under the key masterId, so the receiving screen must
            // read that key as an int.
            bundle.putInt("masterId", info.getIngPkMasterID());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
