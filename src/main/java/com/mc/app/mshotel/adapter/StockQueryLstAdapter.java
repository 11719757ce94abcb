/*
 * Lists stock levels, one row per ItemStock, showing the product name, product id, warehouse name
 * and quantity. Rows use the view-holder pattern: a newly inflated row gets a ViewHolder stored as
 * its tag, and a recycled row reuses it, so binding is only setView. setData swaps the backing
 * list and triggers a redraw, and getCount and getItem treat a null list as zero rows.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockQueryLstActivity;
import com.mc.app.mshotel.bean.ItemStock;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 库存列表：物品、仓库与库存数量
 */
public class StockQueryLstAdapter extends BaseAdapter {
    /**
     * The activity is only the inflater's context.
     */
    private StockQueryLstActivity activity;
    private List<ItemStock> data;

    public StockQueryLstAdapter(StockQueryLstActivity activity, List<ItemStock> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<ItemStock> data) {
        this.data = data;
        // Needed so the list view rebuilds its rows from the new list.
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
        // Ids are the positions, not product ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemStock info = data.get(position);
        ViewHolder vh;
        if (convertView == null) {
            // Inflated only when no recycled row is offered.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_stockquery_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A recycled row from this list always carries the holder set at creation.
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info);
        return convertView;
    }

    /**
     * Caches the four text views of a stock row.
     */
    class ViewHolder {
        TextView tv_prdname;
        TextView tv_prdid;
        TextView tv_whname;
        TextView tv_qty;

        public ViewHolder(View view) {
            tv_prdname = (TextView) view.findViewById(R.id.tv_prdname);
            tv_prdid = (TextView) view.findViewById(R.id.tv_prdid);
            tv_whname = (TextView) view.findViewById(R.id.tv_whname);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
        }

        public void setView(ItemStock info) {
            tv_prdname.setText(StringUtil.getString(info.getStr_prdName()));
            tv_prdid.setText(StringUtil.getString(info.getStr_PrdID()));
            tv_whname.setText(StringUtil.getString(info.getStr_WhName()));
            // The quantity follows a fixed label, for example a quantity of 5 shows as "库存:5";
            // concatenation makes it text before setText.
            tv_qty.setText("库存:" + info.getDec_Qty());
        }
    }
}
