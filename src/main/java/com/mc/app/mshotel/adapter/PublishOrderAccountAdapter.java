/*
 * Feeds a list of MsStoreArAcc records to an Android list view, one row per record. setData swaps
 * the backing list and triggers a redraw, while getCount and getItem treat a null list as empty.
 * getView fills four text views of the row layout from the record at that position, reusing a
 * recycled row when the list hands one in.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderAccountActivity;
import com.mc.app.mshotel.bean.MsStoreArAcc;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * The order accounts: what each entry was, its sum, the balance after it and its date.
 */
public class PublishOrderAccountAdapter extends BaseAdapter {
    /**
     * Used only as the context for inflating rows.
     */
    private PublishOrderAccountActivity activity;
    private List<MsStoreArAcc> data;

    public PublishOrderAccountAdapter(PublishOrderAccountActivity activity, List<MsStoreArAcc> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<MsStoreArAcc> data) {
        this.data = data;
        // Without this call the list view keeps the old row count and goes on drawing stale rows.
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
        // The id is just the position, so the same record gets a different id once the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the list view attaches
            // the view returned below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_publishorder_account, null);
        }
        // A recycled row still holds the previous record's text, so each of the four views is
        // overwritten on every call; the balance view gets a fixed label in front of its value.
        MsStoreArAcc info = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_acc_title)).setText(StringUtil.getString(info.getTitle()));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(StringUtil.getString(info.getDec_Money()));
        ((TextView) convertView.findViewById(R.id.tv_total)).setText("余额：" + StringUtil.getString(info.getDec_Total()));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(StringUtil.getString(info.getDt_date()));
        return convertView;
    }
}
