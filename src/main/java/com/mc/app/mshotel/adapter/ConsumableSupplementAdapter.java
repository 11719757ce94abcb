/*
 * Shows supplement goods with a count for each, lets the user change counts with minus and plus
 * buttons, and collects the nonzero counts for saving. Counts live in the RoomItemSuppleInfo beans
 * themselves: the buttons update both the row text and the bean, so getAllThings reads them
 * straight from the list. Recycled rows get the current bean's count and new listeners on every
 * getView.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.GoodsSuppleFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.bean.SaveRoomItemInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsumableSupplementAdapter extends BaseAdapter {
    private Context context;
    private List<RoomItemSuppleInfo> data;
    GoodsSuppleFragment fragment;
    /**
     * Result list reused by getAllThings and cleared on each call, so a list returned earlier
     * changes when the method runs again.
     */
    List<SaveRoomItemInfo> lstItem = new ArrayList<>();

    public ConsumableSupplementAdapter(Context context, List<RoomItemSuppleInfo> data, GoodsSuppleFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.data = data;
    }

    public void setData(List<RoomItemSuppleInfo> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data == null ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RoomItemSuppleInfo bean = data.get(i);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_consumable_aupplement, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setView(bean, i);
        return view;
    }

    /**
     * Example: counts 0, 2 and 1 give two entries with Num "2" and "1", each with Type "3" and its
     * bean's PKID. Null data gives an empty list.
     */
    public List<SaveRoomItemInfo> getAllThings() {
        lstItem.clear();
        if (data == null) {
            return lstItem;
        } else {
            for (RoomItemSuppleInfo bean : data) {
                if (bean.getNum() > 0) {
                    SaveRoomItemInfo savebean = new SaveRoomItemInfo();
                    savebean.setNum(bean.getNum() + "");
                    savebean.setType("3");
                    savebean.setPKID(bean.getPKID());
                    lstItem.add(savebean);
                }
            }
        }
        return lstItem;
    }

    class ViewHolder {
        TextView goodsname;
        TextView supple_num;
        ImageView supple_minus;
        ImageView supple_plus;

        public ViewHolder(View view) {
            goodsname = (TextView) view.findViewById(R.id.goodsname);
            supple_num = (TextView) view.findViewById(R.id.supple_num);
            supple_minus = (ImageView) view.findViewById(R.id.supple_minus);
            supple_plus = (ImageView) view.findViewById(R.id.supple_plus);

        }

        public void setView(final RoomItemSuppleInfo bean, final int index) {
            goodsname.setText(StringUtil.getString(String.valueOf(bean.getItemName())));
            // Shows the bean's count, which is the starting value both buttons read back from this
            // text.
            supple_num.setText(bean.getNum() + "");
            supple_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current count is read from the row text, not the bean, and it drops only
                    // while above 0, so a count never goes negative.
                    if (Integer.parseInt(supple_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(supple_num.getText().toString()) - 1;
                        supple_num.setText(ii + "");
                        bean.setNum(ii);
                    }
                }
            });
            supple_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no upper limit; text and bean change together so the saved count
                    // matches what is shown.
                    int ii = Integer.parseInt(supple_num.getText().toString()) + 1;
                    supple_num.setText(ii + "");
                    bean.setNum(ii);
                }
            });
        }
    }
}
