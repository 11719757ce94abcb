/*
 * Renders room-status tiles that show the number, type, guest names, balance, three badge icons
 * and a background colour taken from the room's colour. A checkbox appears only while the static
 * RoomStatusFragment.isCheck flag is set. Selection lives on each RoomStatusInfo's choose flag,
 * which checkbox clicks toggle and resetDataSet clears. Views are recycled through a ViewHolder
 * tag, so each getView first resets every field it may change and then applies the current row's
 * state.
 */
package com.mc.app.mshotel.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomStatusInfo;
import com.mc.app.mshotel.common.util.DrawableUtils;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class RoomStatusFragmentAdapter extends BaseAdapter {

    List<RoomStatusInfo> list;
    Activity activity;

    public RoomStatusFragmentAdapter(Activity activity, List<RoomStatusInfo> list) {
        this.list = list;
        this.activity = activity;
    }

    public void setData(List<RoomStatusInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<RoomStatusInfo> getList() {
        return list;
    }

    /**
     * Clears every item's choose flag and then redraws, so all visible checkboxes come back
     * unchecked. With a null list it only redraws.
     */
    public void resetDataSet() {
        if (list != null) {
            for (RoomStatusInfo info : list) {
                info.setChoose(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = 16)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the checkbox listener made below toggles this row's bean.
        final RoomStatusInfo bean = list.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_room_status, null);
            viewHolder = new ViewHolder();
            viewHolder.rlRoomStatus = (RelativeLayout) convertView.findViewById(R.id.rl_room_bg);
            viewHolder.tvRoomNum = (TextView) convertView.findViewById(R.id.tv_room_num);
            viewHolder.tvRoomrvType = (TextView) convertView.findViewById(R.id.tv_room_type);
            viewHolder.tvRoomrvCust = (TextView) convertView.findViewById(R.id.tv_room_cust);
            viewHolder.tv_room_charge = (TextView) convertView.findViewById(R.id.tv_room_charge);
            // Captures the layout's own text colours once per inflated view, so a recycled view
            // can drop a red colour set for an earlier row.
            viewHolder.chargeColors = viewHolder.tv_room_charge.getTextColors();
            //借支
            viewHolder.tv_borrow = (TextView) convertView.findViewById(R.id.tv_borrow);
            //联房
            viewHolder.tvlianfang = (TextView) convertView.findViewById(R.id.tv_lianfang);
            //CheckBox
            viewHolder.isCheckBox = (CheckBox) convertView.findViewById(R.id.isCheckBox);
            //预定图标
            viewHolder.ivRes = (ImageView) convertView.findViewById(R.id.ivRes);
            //点菜图标
            viewHolder.ivWecRes = (ImageView) convertView.findViewById(R.id.ivWecRes);
            //核查图标
            viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
            // -1 is MATCH_PARENT, so the tile fills its cell both ways.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -1);
            viewHolder.rlRoomStatus.setLayoutParams(param);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All badges start hidden because a recycled view may still show badges from another room.
        viewHolder.ivRes.setVisibility(View.INVISIBLE);
        viewHolder.ivWecRes.setVisibility(View.INVISIBLE);
        viewHolder.ivCheck.setVisibility(View.INVISIBLE);

        //预定判断
        if (bean.getHasRes() == 1) {
            viewHolder.ivRes.setVisibility(View.VISIBLE);
            if (bean.getIsWecRes() == 1) {
                viewHolder.ivRes.setImageResource(R.drawable.iphone_wc);
            } else {
                viewHolder.ivRes.setImageResource(R.drawable.resiphone);
            }
        }
        //点菜判断
        if (bean.getHasOrder() == 1) {
            viewHolder.ivWecRes.setVisibility(View.VISIBLE);
            viewHolder.ivWecRes.setImageResource(R.drawable.ph_clear);
        }
        // 房间是否需要查房
        if (bean.getRounded() != null && bean.getRounded().equals("Y")) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.ivCheck.setImageResource(R.drawable.look);
        }
        // 房间费用
        viewHolder.tv_room_charge.setText("");
        viewHolder.tv_room_charge.setTextColor(viewHolder.chargeColors);
        if (bean.getDec_Balance() != null && !bean.getDec_Balance().equals("")) {
            viewHolder.tv_room_charge.setText(bean.getDec_Balance());
            // Positive balances turn red; the original colour is restored above for recycled views.
            double balane = StringUtil.toDouble(bean.getDec_Balance());
            // For example, "120.5" turns red; "0.00" is replaced by "0"; "-30" keeps its text in
            // the original colour.
            if (balane > 0) {
                viewHolder.tv_room_charge.setTextColor(Color.RED);
            } else if (balane == 0) {
                viewHolder.tv_room_charge.setText("0");
            }
        }
        // Hidden by default. It shows only in selection mode for VD or OD rooms that have no
        // order.
        viewHolder.isCheckBox.setVisibility(View.INVISIBLE);
        if (RoomStatusFragment.isCheck) {
            if ((bean.getRoomSta().equals("VD") || bean.getRoomSta().equals("OD")) && bean.getHasOrder() == 0) {
                viewHolder.isCheckBox.setVisibility(View.VISIBLE);
            }
        }
        // In these statuses the charge is hidden even though its text was set above.
        if (bean.getRoomSta().equals("VD") || bean.getRoomSta().equals("VC") || bean.getRoomSta().equals("OO") || bean.getRoomSta().equals("OO")) {
            viewHolder.tv_room_charge.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_room_charge.setVisibility(View.VISIBLE);
        }
        // The state is set from the bean before a new listener is attached. Because the listener
        // is a click listener, not a checked-change one, setChecked here does not toggle the bean.
        viewHolder.isCheckBox.setChecked(bean.getChoose());
        // A new listener on each bind replaces the one from the row this view showed before.
        viewHolder.isCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChoose(!bean.getChoose());
            }
        });
        // View.setBackground needs API 16, which is why getView carries that annotation.
        viewHolder.rlRoomStatus.setBackground(DrawableUtils.getDrawable(bean.getRoomColor()));
        viewHolder.tvRoomNum.setText(bean.getRoomNo());
        viewHolder.tvRoomrvType.setText(bean.getRoomTypeName());
        // The two guest names go on separate lines of one TextView.
        viewHolder.tvRoomrvCust.setText(bean.getCustName_1() + "\n" + bean.getCustName_2());
        //是否有借支
        viewHolder.tv_borrow.setText(StringUtil.getString(bean.getBorrowing()));
        //是否有联房
        viewHolder.tvlianfang.setText(StringUtil.getString(bean.getUnitFlag()));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlRoomStatus;
        /**
         * 房号
         */
        TextView tvRoomNum;
        /**
         * 房间类型
         */
        TextView tvRoomrvType;
        /**
         * 客人
         */
        TextView tvRoomrvCust;
        /**
         * 房费
         */
        TextView tv_room_charge;
        /**
         * Original colours saved at inflation and restored on every bind.
         */
        ColorStateList chargeColors;
        /**
         * 借支
         */
        TextView tv_borrow;
        /**
         * 联房
         */
        TextView tvlianfang;
        /**
         * CheckBox
         */
        CheckBox isCheckBox;
        //是否有预定图标
        ImageView ivRes;
        //是否有点菜图标
        ImageView ivWecRes;
        //是否需要查房标志
        ImageView ivCheck;

    }

}
