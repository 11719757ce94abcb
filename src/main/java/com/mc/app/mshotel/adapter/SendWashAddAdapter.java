/*
 * Builds an editable list of items to send for washing, where each row shows an item name and two
 * counters with minus and plus buttons. The buttons read the current number from the counter's
 * text, write the new value back to the text, and store it on the row's WaitingItemI as num1 or
 * num2. getAllThings then collects every item with a positive count into new objects.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.WaitingItemI;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SendWashAddAdapter extends BaseAdapter {
    private Context context;
    private List<WaitingItemI> data;

    /**
     * A shared buffer that getAllThings clears and refills, so every call returns this same list
     * object.
     */
    List<WaitingItemI> lstItem = new ArrayList<WaitingItemI>();

    public SendWashAddAdapter(Context context, List<WaitingItemI> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<WaitingItemI> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Final so the four counter listeners write into this row's item.
        final WaitingItemI info = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_send_wash, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setView(info, position);
        return convertView;
    }

    class ViewHolder {

        // 物品名称
        TextView tv_washname;
        // 送洗减
        ImageView sx_minus;
        // 送洗数量
        TextView sx_num;
        // 送洗加
        ImageView sx_plus;
        // 特洗减
        ImageView tx_minus;
        // 特洗数量
        TextView tx_num;
        // 特洗加
        ImageView tx_plus;

        public ViewHolder(View view) {
            tv_washname = (TextView) view.findViewById(R.id.tv_washname);
            sx_minus = (ImageView) view.findViewById(R.id.sx_minus);
            sx_num = (TextView) view.findViewById(R.id.sx_num);
            sx_plus = (ImageView) view.findViewById(R.id.sx_plus);
            tx_minus = (ImageView) view.findViewById(R.id.tx_minus);
            tx_num = (TextView) view.findViewById(R.id.tx_num);
            tx_plus = (ImageView) view.findViewById(R.id.tx_plus);
        }

        public void setView(final WaitingItemI info, int position) {
            // The name goes through String.valueOf before StringUtil.getString formats it for
            // display.
            tv_washname.setText(StringUtil.getString(String.valueOf(info.getItemName())));
            sx_num.setText("" + info.getNum1());
            tx_num.setText("" + info.getNum2());
            // Listeners are replaced on every bind, so a recycled row's buttons change the item it
            // now shows.
            sx_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decreasing stops at zero. For example, text "3" becomes 2, which is stored
                    // as num1 and also as itemNum.
                    if (Integer.parseInt(sx_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(sx_num.getText().toString()) - 1;
                        sx_num.setText("" + ii);
                        info.setNum1(ii);
                        info.setItemNum(ii);
                    }
                }
            });
            sx_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increasing has no upper limit; it writes the new value to num1 only.
                    int ii = Integer.parseInt(sx_num.getText().toString()) + 1;
                    sx_num.setText("" + ii);
                    info.setNum1(ii);
                }
            });
            tx_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The special-wash counter keeps the same zero floor and stores its value in
                    // num2.
                    if (Integer.parseInt(tx_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(tx_num.getText().toString()) - 1;
                        tx_num.setText("" + ii);
                        info.setNum2(ii);
                    }
                }
            });
            tx_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii = Integer.parseInt(tx_num.getText().toString()) + 1;
                    tx_num.setText("" + ii);
                    info.setNum2(ii);
                }
            });
        }
    }

    public List<WaitingItemI> getAllThings() {

        // With no data this returns null, not an empty list.
        if (data == null) {
            return null;
        } else {
            lstItem.clear();
            for (WaitingItemI x : data) {
                // An item qualifies if any of its three counts is positive. The copy takes the ID
                // and name plus num1 and num2 only when each is positive; otherwise it keeps a new
                // WaitingItemI's default. For example, num1=2 and num2=0 gives a copy with num1
                // set to 2.
                if (x.getNum1() > 0 || x.getNum2() > 0 || x.getNum3() > 0) {
                    WaitingItemI saveinfo = new WaitingItemI();
                    saveinfo.setItemID(x.getItemID());
                    saveinfo.setItemName(x.getItemName());
                    if (x.getNum1() > 0)
                        saveinfo.setNum1(x.getNum1());

                    if (x.getNum2() > 0)
                        saveinfo.setNum2(x.getNum2());

                    lstItem.add(saveinfo);
                }
            }
            // Returns the shared lstItem, so the next call clears what a caller still holds.
            return lstItem;
        }
    }
}
