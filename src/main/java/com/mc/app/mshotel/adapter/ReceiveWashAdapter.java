/*
 * Lists WaitingItemI items, each with a name and an editable count held in num3. The count changes
 * by typing or by the minus and plus buttons, and every change is written back into the item
 * object. getAllThings then gathers the items that have any positive num1, num2 or num3. Each one
 * becomes a new object carrying only its id, name and a positive num3.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.WaitingItemI;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveWashAdapter extends BaseAdapter {
    private Context context;
    private List<WaitingItemI> data;


    public ReceiveWashAdapter(Context context, List<WaitingItemI> data) {
        this.context = context;

        this.data = data;
    }

    public void setData(List<WaitingItemI> data) {
        this.data = data;
        this.notifyDataSetChanged();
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
        // Reads data directly, so this relies on getCount having been nonzero, which means data is
        // not null.
        final WaitingItemI info = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_receive_wash, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setView(info,position);
        return convertView;
    }
    class ViewHolder {
        TextView tv_washname;
        ImageView hs_minus;
        EditText hs_num;
        ImageView hs_plus;

        public ViewHolder(View view) {

            tv_washname = (TextView) view.findViewById(R.id.tv_washname);
            hs_minus = (ImageView) view.findViewById(R.id.hs_minus);
            hs_num = (EditText) view.findViewById(R.id.hs_num);
            hs_plus = (ImageView) view.findViewById(R.id.hs_plus);
        }

        public void setView(final WaitingItemI info, int position) {
            tv_washname.setText(StringUtil.getString(String.valueOf(info.getItemName())));
            // Shows num3 as text. The three listeners below keep num3 and this field in step.
            hs_num.setText(""+ info.getNum3());

            hs_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Typed text is stored only when the field loses focus. Blank text stores 1,
                    // and other text must parse as an int.
                    if (!hasFocus) {
                        if (StringUtil.isBlank("" + hs_num.getText())) {
                            info.setNum3(1);
                        } else {
                            info.setNum3(Integer.parseInt("" + hs_num.getText()));
                        }
                    }
                }
            });

            hs_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements only non-blank values above zero, so the count stops at 0: 1
                    // becomes 0, and 0 stays 0.
                    if (!StringUtil.isBlank("" + hs_num.getText()) && Integer.parseInt(hs_num.getText().toString()) > 0) {
                        int  ii=Integer.parseInt(hs_num.getText().toString()) - 1;
                        hs_num.setText(""+ ii);
                        info.setNum3(ii);
                    }
                }
            });

            hs_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank text counts as 0, so plus on an empty field gives 1, and 4 becomes 5.
                    int  ii=(StringUtil.isBlank("" + hs_num.getText()) ? 0 : Integer.parseInt(hs_num.getText().toString())) + 1;
                    hs_num.setText(""+ii);
                    info.setNum3(ii);
                }
            });
        }
    }
    /**
     * A single list is reused. Each getAllThings call clears and refills it, so a list returned
     * earlier changes on the next call.
     */
    List<WaitingItemI> lstItem = new ArrayList<WaitingItemI>();

        public List<WaitingItemI> getAllThings() {
            if(data==null){
                return null;
            }
            lstItem.clear();
            WaitingItemI saveinfo;
            for(WaitingItemI info:data){
                // Items whose three counts are all zero or less are skipped.
                if(info.getNum1()<=0 && info.getNum2()<=0 && info.getNum3()<=0)
                {
                        continue;
                }
                saveinfo = new WaitingItemI();
                saveinfo.setItemID(info.getItemID());
                saveinfo.setItemName(info.getItemName());

                // num3 is copied only when it is positive. num1 and num2 are never copied into the
                // new object.
                if(info.getNum3()>0)
                    saveinfo.setNum3(info.getNum3());
                lstItem.add(saveinfo);

            }
            return lstItem;
        }
}
