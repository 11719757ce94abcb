/*
 * Lists linen wash orders, one row per SearchClearOrderResult, with its entry date, wash date and
 * operator. Rows follow the view-holder pattern: a fresh row is inflated and its ViewHolder stored
 * as the tag, and a recycled row reuses that holder, so binding is only setView. setData swaps the
 * list and redraws, and getCount and getItem treat a null list as empty.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SendWashLstActivity;
import com.mc.app.mshotel.bean.SearchClearOrderResult;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 布草送洗单列表：录入日期、送洗日期、录入人
 */
public class SendWashLstAdapter extends BaseAdapter {
    /**
     * The activity serves as the inflater's context.
     */
    private SendWashLstActivity activity;
    private List<SearchClearOrderResult> data;

    public SendWashLstAdapter(SendWashLstActivity activity, List<SearchClearOrderResult> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<SearchClearOrderResult> data) {
        this.data = data;
        // Needed so the list view rereads the count and rebuilds visible rows for the new list.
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
        // Positions double as ids, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchClearOrderResult info = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the list view attaches the returned row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_send_wash_lst, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the row as its tag, so the else branch can find it when the row
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are rewritten here, so nothing of a recycled row's previous order
        // survives.
        holder.setView(info);
        return convertView;
    }

    /**
     * Keeps the three text views found once per inflated row.
     */
    class ViewHolder {
        TextView tv_input_date;
        TextView tv_send_date;
        TextView tv_opt_name;

        public ViewHolder(View view) {
            tv_input_date = (TextView) view.findViewById(R.id.tv_input_date);
            tv_send_date = (TextView) view.findViewById(R.id.tv_send_date);
            tv_opt_name = (TextView) view.findViewById(R.id.tv_opt_name);
        }

        /**
         * Each text is set from the order on every bind, whether the row is new or recycled.
         */
        public void setView(SearchClearOrderResult info) {
            tv_input_date.setText(StringUtil.getString(info.getInputDate()));
            tv_send_date.setText(StringUtil.getString(info.getSendDate()));
            tv_opt_name.setText(StringUtil.getString(info.getOptName()));
        }
    }
}
