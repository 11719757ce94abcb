/*
 * Lists the follow-up complaints under a complaint, binding each item's date, text, status name
 * and handling note to a row inflated from layout_complain_add.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ComplainLstInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * The follow-up complaints under a complaint: date, text, state and how it was handled.
 */
public class ComplainAddAdapter extends BaseAdapter {
    private List<ComplainLstInfo> data;
    private Context context;

    /**
     * There is no setData here, so the rows shown always come from the list passed in; changes to
     * that list need notifyDataSetChanged from the caller.
     */
    public ComplainAddAdapter(List<ComplainLstInfo> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no rows instead of failing.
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
        // A row is inflated only when no recycled view is offered, and all four texts are written
        // again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_complain_add, null);
        }
        ComplainLstInfo info = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(StringUtil.getString(info.getComplaintDate()));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(StringUtil.getString(info.getComplaintMark()));
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(StringUtil.getString(info.getStatsName()));
        ((TextView) convertView.findViewById(R.id.tv_result)).setText(StringUtil.getString(info.getHandleMark()));
        return convertView;
    }
}
