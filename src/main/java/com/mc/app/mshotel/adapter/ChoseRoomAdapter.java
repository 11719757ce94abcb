/*
 * Shows the candidate rooms for one reservation inside a DialogChoseRoom, with each row giving the
 * room number, type, state and other room fields as text. The reservation given at construction is
 * the same for every row. A tap on a row dismisses the dialog and then passes that reservation and
 * the tapped room number to SearchReservationActivity.choseRoom.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchReservationActivity;
import com.mc.app.mshotel.bean.ChoseRoomBean;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseRoom;

import java.util.List;

/**
 * Room rows of the reservation's room picker; tapping a row closes the dialog and asks the list
 * screen to give that room to the reservation.
 */
public class ChoseRoomAdapter extends BaseAdapter {
    private SearchReservationActivity activity;
    private DialogChoseRoom dialog;
    private List<ChoseRoomBean> data;
    /**
     * This is the reservation the chosen room is handed over with; it is fixed for the adapter's
     * life, and setData only swaps the rooms.
     */
    private ResBean info;

    public ChoseRoomAdapter(SearchReservationActivity activity, DialogChoseRoom dialog, List<ChoseRoomBean> data, ResBean info) {
        this.activity = activity;
        this.dialog = dialog;
        this.data = data;
        this.info = info;
    }

    public void setData(List<ChoseRoomBean> data) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_choseroom_list, null);
        }
        // Declared final so that the listener, which is set again on every bind, captures the room
        // at this position and not the room a reused view showed earlier.
        final ChoseRoomBean room = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_roomno)).setText(StringUtil.getString(room.getRoomno()));
        ((TextView) convertView.findViewById(R.id.tv_roomtype)).setText(StringUtil.getString(room.getRmtpname()));
        ((TextView) convertView.findViewById(R.id.tv_roomsta)).setText(StringUtil.getString(room.getRmsta()));
        ((TextView) convertView.findViewById(R.id.tv_zy)).setText(StringUtil.getString(room.getIsZhan()));
        ((TextView) convertView.findViewById(R.id.tv_tz)).setText(StringUtil.getString(room.getFeature()));
        ((TextView) convertView.findViewById(R.id.tv_lq)).setText(StringUtil.getString(room.getDepdate()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first and the activity is called after, so the picker is
                // not left open behind whatever choseRoom does.
                dialog.dismiss();
                activity.choseRoom(info, room.getRoomno());
            }
        });
        return convertView;
    }
}
