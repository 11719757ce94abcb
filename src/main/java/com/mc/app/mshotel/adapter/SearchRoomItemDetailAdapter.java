/*
 * Lists the item records of a room check's supplies, one row per SearchRoomItemListDetailResult,
 * showing the item name, count and type. getView follows the view-holder pattern: a new row is
 * inflated once, its views are found and kept in a ViewHolder stored as the row's tag, and later
 * binds of that recycled row only call setView. setData replaces the list and redraws, and a null
 * list counts as empty.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.SearchRoomItemListDetailResult;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 布草类补充详情：物品名称、数量、类型
 */
public class SearchRoomItemDetailAdapter extends BaseAdapter {
    private Context context;
    private List<SearchRoomItemListDetailResult> data;

    public SearchRoomItemDetailAdapter(Context context, List<SearchRoomItemListDetailResult> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<SearchRoomItemListDetailResult> data) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The record is fetched before the row is prepared because the same setView call serves
        // both new and recycled rows.
        SearchRoomItemListDetailResult info = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_consumable_detail, null);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the recycled-row branch skip findViewById.
            convertView.setTag(holder);
        } else {
            // Every row this adapter hands out gets its tag at creation, so this cast holds for
            // any view recycled from this list.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setView(info);
        return convertView;
    }

    /**
     * Holds the row's four views so each bind only sets text.
     */
    class ViewHolder {
        TextView goodsname;
        TextView supple_num;
        TextView tvType;
        Button btn_status;

        public ViewHolder(View view) {
            goodsname = (TextView) view.findViewById(R.id.goodsname);
            supple_num = (TextView) view.findViewById(R.id.supple_num);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            btn_status = (Button) view.findViewById(R.id.btn_status);
        }

        public void setView(SearchRoomItemListDetailResult info) {
            goodsname.setText(StringUtil.getString(info.getItemName()));
            // Joining with an empty string turns the count into text, so the CharSequence form of
            // setText is used and the number is not taken as a resource id.
            supple_num.setText("" + info.getDec_Num());
            tvType.setText(StringUtil.getString(info.getTypeName()));
            // Set on every bind, so a recycled row also has the status button hidden.
            btn_status.setVisibility(View.GONE);
        }
    }
}
