/*
 * Lists YFAccBean accounts on backgrounds that alternate by row. Each row shows the labelled
 * account number, name, balance, arrival, departure and status. Two buttons per row get listeners
 * tied to that row's bean: one opens AccountDealActivity with the bean's master id, the other
 * opens YFAccAddActivity with the whole bean as JSON. getView reuses rows through the ViewHolder
 * in the tag, and setData swaps the list and redraws it.
 */
package com.mc.app.mshotel.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.YFAccAddActivity;
import com.mc.app.mshotel.activity.YFAccLstActivity;
import com.mc.app.mshotel.bean.YFAccBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class YFAccLstAdapter extends BaseAdapter {

    private List<YFAccBean> data;
    /**
     * Serves as the inflation context and as the starter of both buttons' target screens.
     */
    private YFAccLstActivity activity;

    public YFAccLstAdapter(YFAccLstActivity activity, List<YFAccBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<YFAccBean> data) {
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
        // The position is the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YFAccBean saleinquir = data.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_yfacc, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and reused rows alike, so texts, background and listeners follow
        // the current position.
        viewHolder.setView(saleinquir, position);
        return convertView;
    }

    class ViewHolder {
        TextView tv_account, tv_name, tv_price, tv_startdate, tv_enddate, tv_staus;
        Button btn_acc;
        Button btn_edit;
        LinearLayout rlBg;

        public ViewHolder(View view) {
            tv_account = (TextView) view.findViewById(R.id.tv_account);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_startdate = (TextView) view.findViewById(R.id.tv_startdate);
            tv_enddate = (TextView) view.findViewById(R.id.tv_enddate);
            tv_staus = (TextView) view.findViewById(R.id.tv_status);
            btn_acc = (Button) view.findViewById(R.id.btn_acc);
            btn_edit = (Button) view.findViewById(R.id.btn_edit);
            rlBg = (LinearLayout) view.findViewById(R.id.ll_bg);

        }

        public void setView(final YFAccBean info, int position) {
            tv_account.setText("帐号:" + StringUtil.getString(info.getStr_Pk_Accnt()));
            tv_name.setText("姓名:" + StringUtil.getString(info.getStr_CusName()));
            tv_price.setText("余额:" + StringUtil.getString(info.getBalance()));
            tv_startdate.setText("到达:" + StringUtil.getString(info.getArrDate()));
            tv_enddate.setText("离开:" + StringUtil.getString(info.getDepDate()));
            tv_staus.setText("状态:" + StringUtil.getString(info.getStr_Sta()));
            // Even positions get custom_list_bg and odd ones white, so rows 0, 1, 2 are tinted,
            // white, tinted. Both branches set a color, so a reused row never keeps its old one.
            if (position % 2 == 0) {
                rlBg.setBackgroundResource(R.color.custom_list_bg);
            } else {
                rlBg.setBackgroundResource(R.color.white);
            }
            // Listeners are set again on each bind, so a recycled row's buttons act on the bean
            // now shown.
            btn_acc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, AccountDealActivity.class);
                    Bundle b = new Bundle();
                    // The master id passes through StringUtil.toInt and is sent as an int under
                    // "masterId".
                    b.putInt("masterId", StringUtil.toInt(info.getIng_Pk_MasterID()));
                    i.putExtras(b);
                    activity.startActivity(i);
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole bean is serialized with Gson under "all", so the receiving screen
                    // gets every field, not just the id; TYPE_NO is set to 1 alongside it.
                    Gson gs = new Gson();
                    Intent i = new Intent(activity, YFAccAddActivity.class);
                    Bundle b = new Bundle();
                    b.putString("all", gs.toJson(info));
                    b.putInt("TYPE_NO", 1);
                    i.putExtras(b);
                    activity.startActivity(i);
                }
            });
        }
    }
}
