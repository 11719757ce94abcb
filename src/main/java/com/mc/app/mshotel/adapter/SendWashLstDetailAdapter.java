/*
 * Lists the lines of one linen wash order, one row per ClearOrderDetailResult, showing the item
 * name and three counts. Rows use the view-holder pattern: the holder is created with a newly
 * inflated row, kept as its tag and reused when the list view recycles that row, so binding is
 * only setView. setData replaces the list and redraws, and a null list counts as empty.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ClearOrderDetailResult;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 布草送洗单详情：物品名称、送洗、特洗、回收数量
 */
public class SendWashLstDetailAdapter extends BaseAdapter {
    /**
     * Context used only to inflate the row layout.
     */
    private Context context;
    private List<ClearOrderDetailResult> data;

    public SendWashLstDetailAdapter(Context context, List<ClearOrderDetailResult> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ClearOrderDetailResult> data) {
        this.data = data;
        // Without this call the list view would keep showing rows of the old list.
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
        // The id is the position, not anything from the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClearOrderDetailResult info = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // A new row is needed only when the list view has none to recycle.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_send_wash_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Tags are set only by this adapter when creating rows, so a recycled row always
            // carries its holder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setView(info);
        return convertView;
    }

    /**
     * Caches the four text views so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tv_washname;
        TextView sx_num;
        TextView tx_num;
        TextView hs_num;

        public ViewHolder(View view) {
            tv_washname = (TextView) view.findViewById(R.id.tv_washname);
            sx_num = (TextView) view.findViewById(R.id.sx_num);
            tx_num = (TextView) view.findViewById(R.id.tx_num);
            hs_num = (TextView) view.findViewById(R.id.hs_num);
        }

        /**
         * The three counts fill sx_num, tx_num and hs_num in that order, so swapping the getters
         * would swap the columns; each count is joined with an empty string so setText receives
         * text.
         */
        public void setView(ClearOrderDetailResult info) {
            tv_washname.setText(StringUtil.getString(info.getItemName()));
            sx_num.setText("" + info.getDec_Num1());
            tx_num.setText("" + info.getDec_Num2());
            hs_num.setText("" + info.getDec_Num3());
        }
    }
}
