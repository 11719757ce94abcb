/*
 * Feeds a ListView with rows of four text values taken from ExchgRankInfo entries, reusing each
 * row view through a ViewHolder kept in the row's tag. The list can be replaced with setData,
 * which makes the ListView query the adapter again, and a null list simply shows as zero rows.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ExchgRankActivity;
import com.mc.app.mshotel.bean.ExchgRankInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 房费积分兑换表 ListView Adapter
 *
 */

public class ExchgRankAdapter extends BaseAdapter {

    /**
     * Used only as the context for inflating row layouts.
     */
    private ExchgRankActivity activity;
    /**
     * 房费积分兑换表数据源
     */
    private List<ExchgRankInfo> data;
    private int type = 0;

    public ExchgRankAdapter(ExchgRankActivity activity, List<ExchgRankInfo> data) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    /**
     * Replaces the list and notifies the ListView so it calls getCount and getView again; passing
     * null is allowed and shows an empty list.
     */
    public void setData(List<ExchgRankInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never reaches getItem or getView while
        // there is no data.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Only null-checks the list; position must still be within 0..size-1.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when setData reorders or
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchgRankAdapter.ViewHolder holder = null;
        ExchgRankInfo info = data.get(position);
        if (convertView == null) {
            // Inflates only when no recycled row is available; with a null parent the root's
            // layout_* attributes from the XML are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_changerank_list, null);
            holder = new ExchgRankAdapter.ViewHolder(convertView);
            // The holder stored in the tag is what the else branch casts back, so every inflated
            // row must get its tag here.
            convertView.setTag(holder);
        } else {
            holder = (ExchgRankAdapter.ViewHolder) convertView.getTag();
        }
        holder.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        /**
         * 房费积分兑换表weidu1
         */
        TextView tv_str_jf;
        /**
         * 房费积分兑换表weidu2
         */
        TextView tv_str_jfz;
        /**
         * 房费积分兑换表weidu3
         */
        TextView tv_str_df;
        /**
         * 房费积分兑换表weidu4
         */
        TextView tv_str_dfz;

        public ViewHolder(View view) {
            tv_str_jf =  view.findViewById(R.id.tv_str_jf);
            tv_str_jfz =  view.findViewById(R.id.tv_str_jfz);
            tv_str_df =  view.findViewById(R.id.tv_str_df);
            tv_str_dfz =  view.findViewById(R.id.tv_str_dfz);
        }

        /**
         * All four fields are written on every bind, so a recycled row never keeps text from the
         * item it showed before.
         */
        public void setView(ExchgRankInfo info, int position) {
            tv_str_jf.setText(StringUtil.getString(StringUtil.getString(info.getStr_jf())));
            tv_str_jfz.setText(StringUtil.getString(StringUtil.getString(info.getStr_jfz())));
            tv_str_df.setText(StringUtil.getString(StringUtil.getString(info.getStr_df())));
            tv_str_dfz.setText(StringUtil.getString(StringUtil.getString(info.getStr_dfz())));
        }

    }

}
