/*
 * Feeds a ListView of lease-return records, one row per LeaseReturnInfo, showing the goods, room,
 * lent and returned counts, registrar, times and a status. getView reuses a recycled row through
 * the ViewHolder tagged on it and calls setView, which fills the views and attaches an
 * OnClickEvent to the return button. A click on that button builds a DialogEnterReaseNum for the
 * record only when ButtonUtil.isFastClick returns true. setData replaces the whole list and asks
 * the list view to redraw.
 */
package com.mc.app.mshotel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.LeaseReturnActivity;
import com.mc.app.mshotel.bean.LeaseReturnInfo;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogEnterReaseNum;

import java.util.List;


public class LeaseReturnAdapter extends BaseAdapter {

    private List<LeaseReturnInfo> data;
    private LeaseReturnActivity activity;

    public LeaseReturnAdapter(LeaseReturnActivity activity, List<LeaseReturnInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Only the reference is replaced, and notifyDataSetChanged makes the list view re-query
     * getCount and getView. Passing null empties the list, because getCount then returns 0.
     */
    public void setData(List<LeaseReturnInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns null. An out-of-range position throws from the list itself.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // There is no null check here; this relies on the list view asking only for positions
        // below getCount, which is 0 when data is null.
        final LeaseReturnInfo info = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated without a parent. Its holder is stored as the tag, so a recycled
            // convertView reuses the fields it has already bound.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_leasereturn_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setView(info, position);

        return convertView;
    }

    class OnClickEvent implements View.OnClickListener {
        LeaseReturnInfo info;

        public OnClickEvent(LeaseReturnInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (ButtonUtil.isFastClick()) {
                switch (v.getId()) {
                    case R.id.btn_return:
                        // The dialog receives the record that was captured when setView attached
                        // this listener, which is the one the row showed at that moment.
                        DialogEnterReaseNum dialogEnterReaseNum = new DialogEnterReaseNum(activity, info);
                        dialogEnterReaseNum.setCanceledOnTouchOutside(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through LeaseReturnAdapter$ViewHolder$$ViewBinder,
     * which needs each field to be non-private and typed to match the view in
     * layout_leasereturn_list.
     */
    class ViewHolder {
        @BindView(R.id.rl_bg)
        LinearLayout rlBg;
        @BindView(R.id.str_LeaseGoods)
        TextView str_LeaseGoods;
        @BindView(R.id.str_Room)
        TextView str_Room;
        @BindView(R.id.Ing_LeaseNum)
        TextView Ing_LeaseNum;
        @BindView(R.id.Ing_BackNum)
        TextView Ing_BackNum;
        @BindView(R.id.str_Status)
        TextView str_Status;
        @BindView(R.id.str_EmpNo)
        TextView str_EmpNo;
        @BindView(R.id.dt_Createtime)
        TextView dt_Createtime;
        @BindView(R.id.str_BackMan)
        TextView str_BackMan;
        @BindView(R.id.dt_BackTime)
        TextView dt_BackTime;

        @BindView(R.id.btn_return)
        Button btn_return;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(LeaseReturnInfo info, int position) {
            str_LeaseGoods.setText(StringUtil.getString(info.getStr_LeaseGoods()));
            str_Room.setText("房间号:" + StringUtil.getString(info.getStr_Room()));
            Ing_LeaseNum.setText("出借数量:" + StringUtil.getString(info.getIng_LeaseNum()));
            // Unlike the other fields, the returned count has no label prefix and falls back to
            // "0" when it is null.
            Ing_BackNum.setText(info.getIng_BackNum() == null ? "0" : info.getIng_BackNum());
            str_EmpNo.setText("登记人:" + StringUtil.getString(info.getStr_EmpNo()));
            dt_Createtime.setText("登记时间:" + DateUtils.string2stringNoS(info.getDt_Createtime()));
            str_BackMan.setText("归还人:" + StringUtil.getString(info.getStr_BackMan()));
            dt_BackTime.setText("归还时间:" + DateUtils.string2stringNoS(info.getDt_BackTime()));

            // The status is upper-cased before the comparison, so both "i" and "I" show 借用中 in red
            // with the return button visible. Any other value shows 已归还 in black.
            if (StringUtil.getString(info.getStr_Status()).toUpperCase().equals("I")) {
                str_Status.setText("借用中");
                str_Status.setTextColor(Color.RED);
                btn_return.setVisibility(View.VISIBLE);
            } else {
                str_Status.setTextColor(Color.BLACK);
                str_Status.setText("已归还");
                // INVISIBLE hides the button but keeps its space, so the row layout does not shift
                // between the two states.
                btn_return.setVisibility(View.INVISIBLE);
            }

            // A fresh listener is attached on every bind, so a recycled row's button acts on the
            // record it currently shows.
            btn_return.setOnClickListener(new OnClickEvent(info));

            // Rows alternate backgrounds: positions 0, 2 and 4 get custom_list_bg, and 1, 3 and 5
            // get white. Both branches set a colour, so a recycled row never keeps its old shade.
            if (position % 2 == 0) {
                rlBg.setBackgroundResource(R.color.custom_list_bg);
            } else {
                rlBg.setBackgroundResource(R.color.white);
            }
        }

    }

}
