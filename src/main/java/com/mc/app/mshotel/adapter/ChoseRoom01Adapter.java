/*
 * Lists rooms (ChoseRoomBean) in a DialogChoseRoom01, one recycled row per room, showing number,
 * type, status and three more room fields. Tapping a row dismisses the dialog and passes that
 * row's room number to the host activity's selectRoom. This happens only for FaceAilgmentActivity,
 * MasterInfoActivity or NoIdentActivity; for any other host the tap just closes the dialog.
 */
package com.mc.app.mshotel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.activity.MasterInfoActivity;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.bean.ChoseRoomBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseRoom01;

import java.util.List;

public class ChoseRoom01Adapter extends BaseAdapter {
    private List<ChoseRoomBean> data;
    private Activity activity;
    private DialogChoseRoom01 dialog;
    String arriveDate,depDate;

    public ChoseRoom01Adapter(Activity activity, DialogChoseRoom01 dialog, List<ChoseRoomBean> data,
                            String arriveDate, String depDate) {
        this.activity = activity;
        this.arriveDate = arriveDate;
        this.depDate = depDate;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * Replaces the list reference and redraws; null shows no rows.
     */
    public void setData(List<ChoseRoomBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView, which does not null-check data, from being
        // reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoseRoomBean info = data.get(position);
        ViewHolder vh;
        // Rows are inflated and given a ViewHolder only when none is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_choseroom_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info, position);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_roomno)
        TextView tv_roomno;
        @BindView(R.id.tv_roomtype)
        TextView tv_roomtype;
        @BindView(R.id.tv_roomsta)
        TextView tv_roomsta;
        @BindView(R.id.tv_zy)
        TextView tv_zy;
        @BindView(R.id.tv_tz)
        TextView tv_tz;
        @BindView(R.id.tv_lq)
        TextView tv_lq;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The listener is set once per inflated row, not per bind, so it reads tv_roomno at
            // click time and gets whichever room the recycled row shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the room number is dispatched, whatever the
                    // host activity is.
                    dialog.dismiss();
                    String roomno = tv_roomno.getText().toString();
                    // The host is only known as Activity, so it is checked against each supported
                    // type in turn; an unmatched host receives nothing.
                    if(activity instanceof  FaceAilgmentActivity){
                        ((FaceAilgmentActivity)activity).selectRoom(roomno);
                    }else if(activity instanceof MasterInfoActivity){
                        ((MasterInfoActivity)activity).selectRoom(roomno);
                    }else if(activity instanceof NoIdentActivity){
                        ((NoIdentActivity)activity).selectRoom(roomno);
                    }
                }
            });
        }

        /**
         * Refills all six fields on every bind, which keeps recycled rows from showing a previous
         * room's values.
         */
        public void setView(ChoseRoomBean info, int position) {

            tv_roomno.setText(StringUtil.getString(info.getRoomno()));
            tv_roomtype.setText(StringUtil.getString(info.getRoomtype()));
            tv_roomsta.setText(StringUtil.getString(info.getRmsta()));
            tv_zy.setText(StringUtil.getString(info.getIsZhan()));
            tv_tz.setText(StringUtil.getString(info.getFeature()));
            tv_lq.setText(StringUtil.getString(info.getDepdate()));
        }

    }
}
