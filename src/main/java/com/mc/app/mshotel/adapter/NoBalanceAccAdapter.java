/*
 * Supplies rows for a list of accounts, one row per NotBalanceAccBean, for NoBalanceActivity.
 * getCount and getItem treat a null list as empty. setData swaps the list and asks the list view
 * to redraw. getView reuses a recycled row through its ViewHolder tag, so each row's views are
 * looked up only once and then filled from the bean at that position.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.NoBalanceActivity;
import com.mc.app.mshotel.bean.NotBalanceAccBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 账户余额不足
 */
public class NoBalanceAccAdapter extends BaseAdapter {
    private int type = 0;
    private NoBalanceActivity noBalanceActivity;
    private List<NotBalanceAccBean> data;

    //构造方法;
    public NoBalanceAccAdapter(NoBalanceActivity noBalanceActivity, List<NotBalanceAccBean> data) {
        this.noBalanceActivity = noBalanceActivity;
        this.data = data;
    }


    /**
     * Replaces the list reference without copying it, so later changes the caller makes to the
     * same list appear on the next redraw.
     */
    public void setData(List<NotBalanceAccBean> data) {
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
        // The position doubles as the row id, so a row's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The list view only asks for positions below getCount, which is zero when data is null,
        // so this read is not reached with a null list.
        NotBalanceAccBean roombasic = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(noBalanceActivity).inflate(R.layout.layout_nobalance_list, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag, so a recycled convertView arrives with its
            // looked-up views already attached.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setView(roombasic, position);

        return convertView;
    }

    class ViewHolder {
        TextView tv_str_cusname;//客户名称;
        TextView tv_str_RoomNo;//房间编号;
        TextView tv_balance;//金额
        TextView tv_str_pk_accnt;//id
        TextView tv_str_Sta;//账户状态	账户状态 未用 − 用— 作废
        public ViewHolder(View convertView) {
            tv_str_cusname = (TextView) convertView.findViewById(R.id.tv_str_cusname);
            tv_str_RoomNo = (TextView) convertView.findViewById(R.id.tv_str_RoomNo);
            tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
            tv_str_pk_accnt = (TextView) convertView.findViewById(R.id.tv_str_pk_accnt);
            tv_str_Sta = (TextView) convertView.findViewById(R.id.tv_str_Sta);
        }

        /**
         * All five fields are written on each bind, so a recycled row never keeps text from the
         * bean it showed before.
         */
        public void setView(NotBalanceAccBean notBalanceAccBean, int position) {
            tv_str_cusname.setText(StringUtil.getString(StringUtil.getString(notBalanceAccBean.getStr_cusname())));//客户名称;
            tv_str_RoomNo.setText(StringUtil.getString(StringUtil.getString(notBalanceAccBean.getStr_RoomNo())));//房间编号;
            tv_balance.setText(StringUtil.getString(StringUtil.getString(notBalanceAccBean.getBalance())));//账户余额;
            tv_str_pk_accnt.setText(StringUtil.getString(StringUtil.getString(notBalanceAccBean.getStr_pk_accnt())));//id
            tv_str_Sta.setText(StringUtil.getString(StringUtil.getString(notBalanceAccBean.getStr_Sta())));//状态	账户状态 未用 − 用— 作废;
        }
    }
}
