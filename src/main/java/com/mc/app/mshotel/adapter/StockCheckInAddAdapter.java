/*
 * Shows one stepper row per ItemPcDetailsBean and writes every plus or minus tap straight into
 * that row's bean through setDec_Qty, so the adapter's list itself holds the entered quantities.
 * getAllThings later walks the same list and copies each row with a positive quantity into a fresh
 * bean carrying only quantity, item id and details id. Row views are recycled through the
 * convertView tag. setView re-binds the text and both listeners on every call, so they always act
 * on the row currently shown.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockCheckInAddActivity;
import com.mc.app.mshotel.bean.ItemPcDetailsBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StockCheckInAddAdapter extends BaseAdapter {

    private StockCheckInAddActivity activity;
    private List<ItemPcDetailsBean> data;
    /**
     * Reused buffer: getAllThings clears and refills this same list object, so a list it returned
     * earlier is emptied by the next call.
     */
    List<ItemPcDetailsBean> lstItem = new ArrayList<ItemPcDetailsBean>();
    /**
     * When this is 1, every row displays the bean's Dec_Qty, which the add screen starts at 0.
     */
    int type;

    public StockCheckInAddAdapter(StockCheckInAddActivity activity, List<ItemPcDetailsBean> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    /**
     * Replaces the list reference and asks the view to redraw; a null list shows no rows, since
     * getCount then returns 0.
     */
    public void setData(List<ItemPcDetailsBean> data) {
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

        // The list view asks only for positions below getCount, so data is non-null here.
        final ItemPcDetailsBean info = data.get(position);

        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_checkinout_add, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, replacing the text and listeners a reused view
        // carried for an earlier row.
        vh.setView(info, position);
        return convertView;
    }


    //获取所有输入商品
    public List<ItemPcDetailsBean> getAllThings() {
        lstItem.clear();
        if (data == null) {
            return lstItem;
        }
        for (ItemPcDetailsBean info : data) {
            // Rows left at 0 are dropped; e.g. quantities 0, 3, 1 give two copies holding 3 and 1.
            if (info.getDec_Qty() > 0) {
                // A new bean is built so the caller gets only these three fields; every other
                // field keeps its default.
                ItemPcDetailsBean saveinfo = new ItemPcDetailsBean();
                saveinfo.setDec_Qty(info.getDec_Qty());
                saveinfo.setIng_Item_ID(info.getIng_Item_ID());
                saveinfo.setIng_T_Item_PcDetailsID(info.getIng_T_Item_PcDetailsID());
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

        public void setView(final ItemPcDetailsBean info, final int position) {

            // String.valueOf turns a null name into the text null before StringUtil.getString sees
            // it.
            tv_wpm.setText(StringUtil.getString(String.valueOf(info.getStr_prdName())));
            if (type == 1) {
                // The display follows the bean, which starts at 0: the add screen zeroes the loaded
                // quantities, so getAllThings skips an untouched row.
                sh_num.setText("" + info.getDec_Qty());
            } else {
                sh_num.setText("" + info.getDec_Qty());
            }
            //点击减号
            sh_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown text is the running count, kept equal to Dec_Qty; at 0 the tap
                    // does nothing, so the count never goes negative.
                    if (Integer.parseInt(sh_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(sh_num.getText().toString()) - 1;
                        sh_num.setText("" + ii);
                        info.setDec_Qty(ii);
                    }
                }
            });
            //点击加号
            sh_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit here: each tap adds one, e.g. 2 becomes 3 in both the text
                    // and the bean.
                    int ii = Integer.parseInt(sh_num.getText().toString()) + 1;
                    sh_num.setText("" + ii);
                    info.setDec_Qty(ii);
                }
            });

        }
    }
}
