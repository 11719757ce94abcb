/*
 * Shows a room's number, type and state, plus a text block listing its guests, in a dialog laid
 * out by R.layout.dialog_room_statu. The constructor shows the dialog and fills the public view
 * fields. setData then writes one bean into those views, and dismiss() or the close button ends
 * the dialog. If the activity is null or finishing, no dialog is made, and setData and dismiss
 * then do nothing.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.RoomDetialBean;
import com.mc.app.mshotel.bean.RoomDetialInfo;
import com.mc.app.mshotel.common.util.StringUtil;

/**
 * 房间详情: the room, its state and each guest staying in it.
 */
public class DialogRoomStatu {
    private AlertDialog dialog;
    private MainTabActivity activity;
    public TextView tvRoomNo;
    public TextView tvRoomType;
    public TextView tvRoomSta;
    public TextView tvDetail;
    public Button btnClose;

    public DialogRoomStatu(MainTabActivity activity) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_room_statu, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // After show(), the window's content is replaced by a new copy of the layout, so
                // the views are looked up in the window and not in the view passed to the builder.
                window.setContentView(R.layout.dialog_room_statu);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                tvRoomNo = (TextView) window.findViewById(R.id.tv_roomno);
                tvRoomType = (TextView) window.findViewById(R.id.tv_roomtype);
                tvRoomSta = (TextView) window.findViewById(R.id.tv_roomsta);
                tvDetail = (TextView) window.findViewById(R.id.tv_detail);
                btnClose = (Button) window.findViewById(R.id.btn_close);
                // The close button goes through dismiss(), so the same activity and null checks
                // apply to it.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            // A failure here is only printed; fields set before it keep their values and the rest
            // stay null.
            e.printStackTrace();
        }
    }

    public void setData(RoomDetialBean bean) {
        // Nothing is filled before the dialog exists or after dismiss() has set it back to null.
        if (dialog == null || bean == null) {
            return;
        }
        // getString turns a null value into empty text, so a missing value shows as the label
        // alone, e.g. "房号：".
        tvRoomNo.setText("房号：" + StringUtil.getString(bean.getRoomNo()));
        tvRoomType.setText("房型：" + StringUtil.getString(bean.getRoomTypeName()));
        tvRoomSta.setText("房态：" + StringUtil.getString(bean.getRoomSta()));
        StringBuilder detail = new StringBuilder();
        // Each guest adds a block of lines: name and sex, phone, arrival and departure, room rate,
        // and remark, followed by a blank line.
        for (RoomDetialInfo info : bean.getDetails()) {
            detail.append("客人：").append(StringUtil.getString(info.getCustomer()))
                    .append("  ").append(StringUtil.getString(info.getSex()))
                    .append("\n电话：").append(StringUtil.getString(info.getMobile()))
                    .append("\n抵店：").append(StringUtil.getString(info.getArriveDate()))
                    .append("  离店：").append(StringUtil.getString(info.getLeaveDate()))
                    .append("\n房价：").append(StringUtil.getString(info.getMoney()))
                    .append("\n备注：").append(StringUtil.getString(info.getMark())).append("\n\n");
        }
        // trim() drops the trailing blank lines after the last guest; with no guests the text
        // reads 暂无在住客人, meaning no guest is staying.
        tvDetail.setText(detail.length() == 0 ? "暂无在住客人" : detail.toString().trim());
    }

    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && null != dialog) {
                dialog.dismiss();
                // The field is cleared so that later setData and dismiss calls do nothing; any
                // exception thrown by dismissing is dropped.
                dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
