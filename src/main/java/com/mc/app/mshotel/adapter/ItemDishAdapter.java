/*
 * Lists dishes in a ListView whose rows show name, unit price, total, unit and an editable
 * quantity. Each row's ViewHolder attaches a TextWatcher to the quantity field that writes a valid
 * new number into the bean's ing_number. If the number exceeds getDec_number(), it shows a toast
 * and redraws the list instead, which writes the stored quantity back into the field. Rows are
 * recycled through the view tag, so the watcher is swapped on every bind.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ItemDishBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogItemDish;
import com.mic.etoast2.Toast;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表 Adapter
 *
 */
public class ItemDishAdapter extends BaseAdapter {

    /**
     * 订餐选择菜单数据源
     */
    private List<ItemDishBean> data;
    private Context context;
    private DialogItemDish dialog;

    public ItemDishAdapter(Context context, DialogItemDish dialog, List<ItemDishBean> data) {
        this.context = context;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * Replaces the list and redraws; null yields zero rows.
     */
    public void setData(List<ItemDishBean> data) {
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
        // Ids equal positions, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDishAdapter.ViewHolder holder = null;
        ItemDishBean info = data.get(position);
        // A recycled row brings its holder, and with it the watcher of the item it last showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_itemdish_list, null);
            holder = new ItemDishAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemDishAdapter.ViewHolder) convertView.getTag();
        }
        holder.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        EditText tv_num;
        @BindView(R.id.tv_singleprice)
        TextView tv_singleprice;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        /**
         * Kept so the previous item's watcher can be detached before the row is bound to another
         * item.
         */
        private TextWatcher watcher;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(ItemDishBean info, int position) {

            tv_name.setText(StringUtil.getString(info.getStr_BosContent()));
            // Must come before setText: otherwise setting item B's quantity on a row last used for
            // item A would fire A's watcher and write B's number into A's bean.
            if (watcher != null) {
                tv_num.removeTextChangedListener(watcher);
            }
            // Shows the stored quantity, e.g. ing_number 3 gives "3".
            tv_num.setText(StringUtil.getString(Integer.valueOf(info.ing_number)));
            // Always two decimals, e.g. 12.5 shows as "12.50" and 3 as "3.00".
            DecimalFormat df1 = new DecimalFormat("0.00");
            tv_singleprice.setText(StringUtil.getString(df1.format(info.getDec_price())));
            tv_price.setText(StringUtil.getString(df1.format(info.getDec_AmountPrice())));
            tv_unit.setText(StringUtil.getString(info.getStr_unit()));
            watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Empty or non-numeric text returns early, so clearing the field leaves
                    // ing_number unchanged.
                    int n = 0;
                    try {
                        String str = s.toString();
                        n = Integer.parseInt(str);
                    } catch (Exception e) {
                        return;
                    }
                    // The limit is the bean's original count: with getDec_number() 3, typing 5
                    // shows the toast and the redraw puts 3 back in the field, while typing 2
                    // stores 2.
                    if (n > info.getDec_number().intValue()) {
                        Toast t = Toast.makeText(context, "修改后的数量不能大于原来的数量", 0);
                        t.show();
                        notifyDataSetChanged();
                    } else {
                        // The new count goes straight into the bean in data, without a redraw.
                        info.ing_number = n;
                    }
                }
            };
            // Attached only after setText so the bind's own text change is not treated as a user
            // edit.
            tv_num.addTextChangedListener(watcher);

        }
    }
}
