/*
 * Lists the lines of a stock-out order, one row per ItemPsDetailsBean, showing the item name and
 * the quantity with its unit. Rows follow the view-holder pattern: a fresh row is inflated with a
 * ViewHolder stored as its tag, and recycled rows reuse that holder, so binding is only setView.
 * setData replaces the list and redraws, and getCount and getItem treat a null list as empty.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockCheckOutDetailActivity;
import com.mc.app.mshotel.bean.ItemPsDetailsBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 出库单明细：物品、数量与单位
 */
public class StockCheckOutDetailAdapter extends BaseAdapter {
    /**
     * Context for inflating rows, nothing more.
     */
    private StockCheckOutDetailActivity activity;
    private List<ItemPsDetailsBean> data;

    public StockCheckOutDetailAdapter(StockCheckOutDetailActivity activity, List<ItemPsDetailsBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<ItemPsDetailsBean> data) {
        this.data = data;
        // Without this call the list view keeps the old count and rows.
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
        // Positions serve as ids, so they are not tied to a line of the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPsDetailsBean info = data.get(position);
        ViewHolder vh;
        if (convertView == null) {
            // Shares its row layout with the stock-in detail list, so both adapters depend on the
            // ids tv_wpm and tv_qty.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_checkinout_detail, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // The tag was set when this row was first inflated, so the holder comes back without
            // searching the view.
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info);
        return convertView;
    }

    class ViewHolder {
        TextView tv_wpm;
        TextView tv_qty;

        public ViewHolder(View view) {
            tv_wpm = (TextView) view.findViewById(R.id.tv_wpm);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
        }

        /**
         * The quantity and the unit are joined with no separator; for example 3 and "pcs" show as
         * "3pcs".
         */
        public void setView(ItemPsDetailsBean info) {
            tv_wpm.setText(StringUtil.getString(info.getStr_prdName()));
            tv_qty.setText(info.getDec_Qty() + StringUtil.getString(info.getStr_Unit()));
        }
    }
}
