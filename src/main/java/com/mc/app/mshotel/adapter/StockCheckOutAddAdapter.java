/*
 * Stepper rows for ItemPsDetailsBean where Dec_Qty is the upper limit and the entered count lives
 * in Ing_Qty. Minus stops at 0, plus stops at Dec_Qty, and each tap writes the new count into the
 * bean through setIng_Qty. getAllThings then copies rows with a positive Ing_Qty into fresh beans,
 * moving that count into the copy's Dec_Qty field along with item id and details id. Views are
 * recycled through the convertView tag, and setView rebinds text and listeners each time.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockCheckOutAddActivity;
import com.mc.app.mshotel.bean.ItemPsDetailsBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StockCheckOutAddAdapter extends BaseAdapter {

    private StockCheckOutAddActivity activity;
    private List<ItemPsDetailsBean> data;
    /**
     * Cleared and refilled by every getAllThings call, so earlier results share this object.
     */
    List<ItemPsDetailsBean> lstItem = new ArrayList<ItemPsDetailsBean>();
    /**
     * Chooses the starting text for rows whose Ing_Qty is not positive: 1 shows 0, anything else
     * shows Dec_Qty.
     */
    int type;

    public StockCheckOutAddAdapter(StockCheckOutAddActivity activity, List<ItemPsDetailsBean> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    public void setData(List<ItemPsDetailsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    public Object getItem(int position) {
        return this.data == null ? null : this.data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final ItemPsDetailsBean info = data.get(position);

        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_checkinout_add, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info, position);
        return convertView;
    }


    //获取所有输入商品
    public List<ItemPsDetailsBean> getAllThings() {
        lstItem.clear();
        if (data == null) {
            return lstItem;
        }
        for (ItemPsDetailsBean info : data) {
            // The entered count, not the limit, decides inclusion; a row showing Dec_Qty but never
            // tapped still has Ing_Qty 0 and is left out.
            if (info.getIng_Qty() > 0) {
                ItemPsDetailsBean saveinfo = new ItemPsDetailsBean();
                // The copy's Dec_Qty holds the entered count; e.g. Ing_Qty 2 against a limit of 5
                // yields a copy with Dec_Qty 2.
                saveinfo.setDec_Qty(info.getIng_Qty());
                saveinfo.setIng_Item_ID(info.getIng_Item_ID());
                saveinfo.setIng_Item_PsDetailsID(info.getIng_Item_PsDetailsID());
                lstItem.add(saveinfo);
            }
        }
        return lstItem;

    }

    class ViewHolder {
        TextView tv_wpm;
        ImageView sh_minus;
        TextView sh_num;
        ImageView sh_plus;


        public ViewHolder(View view) {
            tv_wpm = (TextView) view.findViewById(R.id.tv_wpm);
            sh_minus = (ImageView) view.findViewById(R.id.sh_minus);
            sh_num = (TextView) view.findViewById(R.id.sh_num);
            sh_plus = (ImageView) view.findViewById(R.id.sh_plus);
        }

        public void setView(final ItemPsDetailsBean info, final int position) {

            tv_wpm.setText(StringUtil.getString(String.valueOf(info.getStr_prdName())));
            // An entered count wins, so a recycled or redrawn row keeps what the user set.
            if (info.getIng_Qty() > 0) {
                sh_num.setText("" + info.getIng_Qty());
            } else if (type == 1) {
                sh_num.setText("0");
            } else {
                sh_num.setText("" + info.getDec_Qty());
            }
            //点击减号
            sh_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus works from the shown text and stops at 0, writing the lowered count
                    // back to Ing_Qty.
                    if (Integer.parseInt(sh_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(sh_num.getText().toString()) - 1;
                        sh_num.setText("" + ii);
                        info.setIng_Qty(ii);
                    }
                }
            });
            //点击加号
            sh_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With Dec_Qty 5 the count can rise to 5; at 5 the check 5 < 5 fails and
                    // further taps are ignored.
                    if (Integer.parseInt(sh_num.getText().toString()) < info.getDec_Qty()) {

                        int ii = Integer.parseInt(sh_num.getText().toString()) + 1;
                        sh_num.setText("" + ii);
                        info.setIng_Qty(ii);
                    }
                }
            });

        }
    }
}
