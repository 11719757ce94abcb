/*
 * Shows room items with three counters per row, zbc, kp and lszj, which the user steps with minus
 * and plus buttons, and then collects the nonzero counts for saving. Each click parses the number
 * on screen, changes it by one, and writes the result both to the TextView and to that row's
 * RoomItemSuppleInfo, so the beans in data hold the user's choices. getAllThings later reads those
 * beans and turns each positive counter into a SaveRoomItemInfo of type "4", "5" or "6". zbc and
 * kp share the item's maxNum limit, while lszj has no upper limit.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.ClothFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.bean.SaveRoomItemInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClothAdapter extends BaseAdapter {
    private Context context;
    ClothFragment fragment;
    private List<RoomItemSuppleInfo> data;
    /**
     * Reused by every getAllThings call, which clears and refills it, so a list returned earlier
     * changes when getAllThings is called again.
     */
    List<SaveRoomItemInfo> lstItem = new ArrayList<>();

    public ClothAdapter(Context context, List<RoomItemSuppleInfo> data, ClothFragment fragment) {

        this.context = context;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * Counts already stored in the old beans are not carried over; the new list's beans supply
     * their own.
     */
    public void setData(List<RoomItemSuppleInfo> data) {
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
        RoomItemSuppleInfo info = data.get(position);
        ViewHolder vh;
        // A new row gets a holder kept in its tag; a recycled row reuses its holder and only has
        // its content and listeners replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_cloth, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        TextView tv_goodname;
        TextView tv_num;

        ImageView zbc_minus;
        TextView zbc_num;
        ImageView zbc_plus;

        ImageView kp_minus;
        TextView kp_num;
        ImageView kp_plus;

        ImageView lszj_minus;
        TextView lszj_num;
        ImageView lszj_plus;

        public ViewHolder(View view) {
            tv_goodname = (TextView) view.findViewById(R.id.tv_goodname);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            zbc_minus = (ImageView) view.findViewById(R.id.zbc_minus);
            zbc_num = (TextView) view.findViewById(R.id.zbc_num);
            zbc_plus = (ImageView) view.findViewById(R.id.zbc_plus);

            kp_minus = (ImageView) view.findViewById(R.id.kp_minus);
            kp_num = (TextView) view.findViewById(R.id.kp_num);
            kp_plus = (ImageView) view.findViewById(R.id.kp_plus);

            lszj_minus = (ImageView) view.findViewById(R.id.lszj_minus);
            lszj_num = (TextView) view.findViewById(R.id.lszj_num);
            lszj_plus = (ImageView) view.findViewById(R.id.lszj_plus);
        }

        /**
         * Listeners are set again on every call so they capture this row's current bean; without
         * this, a recycled row would change the counts of the item it showed before.
         */
        public void setView(final RoomItemSuppleInfo info, int position) {
            tv_goodname.setText(StringUtil.getString(String.valueOf(info.getItemName())));
            // getMaxNum is a string here, and the plus handlers parse it, so a non-numeric maxNum
            // makes those clicks throw NumberFormatException.
            tv_num.setText(info.getMaxNum() + "");
            zbc_num.setText(info.getNum() + "");
            kp_num.setText(info.getNum2() + "");
            lszj_num.setText(info.getNum3() + "");
//减
            zbc_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never goes below 0: "3" becomes 2, while "0" is left as it is.
                    if (Integer.parseInt(zbc_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(zbc_num.getText().toString()) - 1;
                        zbc_num.setText(ii + "");
                        info.setNum(ii);
                    }
                }
            });
//加
            zbc_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii = Integer.parseInt(zbc_num.getText().toString()) + 1;
                    // The new zbc count plus the current kp count may not exceed maxNum. With
                    // maxNum "5", kp 2 and zbc 3, the next value 4 gives 4 + 2 = 6 > 5, so nothing
                    // changes.
                    if ((ii + info.getNum2()) <= Integer.parseInt(info.getMaxNum())) {
                        zbc_num.setText(ii + "");
                        info.setNum(ii);
                    }
                }
            });

            //减
            kp_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same floor at 0 as the zbc minus button, applied to num2.
                    if (Integer.parseInt(kp_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(kp_num.getText().toString()) - 1;
                        kp_num.setText(ii + "");
                        info.setNum2(ii);
                    }
                }
            });
//加
            kp_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii = Integer.parseInt(kp_num.getText().toString()) + 1;
                    // This is the zbc rule from the other side: the new kp count plus the current
                    // zbc count must stay within maxNum.
                    if ((ii + info.getNum()) <= Integer.parseInt(info.getMaxNum())) {
                        kp_num.setText(ii + "");
                        info.setNum2(ii);
                    }
                }
            });
//减
            lszj_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same floor at 0, applied to num3.
                    if (Integer.parseInt(lszj_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(lszj_num.getText().toString()) - 1;
                        lszj_num.setText(ii + "");
                        info.setNum3(ii);
                    }
                }
            });
//加
            lszj_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other two plus buttons, lszj has no maxNum check, so num3 can
                    // grow without limit.
                    int ii = Integer.parseInt(lszj_num.getText().toString()) + 1;
                    lszj_num.setText(ii + "");
                    info.setNum3(ii);
                }
            });
        }
    }

    /**
     * Walks data in order and, for each row, adds entries in the order zbc, kp, lszj, each with
     * the row's PKID and the count as a string. A row with num 2, num2 0 and num3 1 gives two
     * entries, type "4" with "2" and type "6" with "1".
     */
    public List<SaveRoomItemInfo> getAllThings() {
        lstItem.clear();
        // With no data, the cleared, empty list is returned.
        if (data == null) return lstItem;
        for (RoomItemSuppleInfo info : data) {
            if (info.getNum() > 0) {
                SaveRoomItemInfo saveinfo = new SaveRoomItemInfo();
                saveinfo.setNum(info.getNum() + "");
                saveinfo.setType("4");
                saveinfo.setPKID(info.getPKID());
                lstItem.add(saveinfo);
            }
            if (info.getNum2() > 0) {
                SaveRoomItemInfo saveinfo = new SaveRoomItemInfo();
                saveinfo.setNum(info.getNum2() + "");
                saveinfo.setType("5");
                saveinfo.setPKID(info.getPKID());
                lstItem.add(saveinfo);
            }
            if (info.getNum3() > 0) {
                SaveRoomItemInfo saveinfo = new SaveRoomItemInfo();
                saveinfo.setNum(info.getNum3() + "");
                saveinfo.setType("6");
                saveinfo.setPKID(info.getPKID());
                lstItem.add(saveinfo);
            }
        }
        return lstItem;
    }
}
