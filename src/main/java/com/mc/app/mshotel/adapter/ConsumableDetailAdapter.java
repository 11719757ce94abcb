/*
 * Adapter for a list of consumable items to restock, each row showing item name, quantity, type
 * and a status button. getView reuses rows through a ViewHolder kept in the tag, and setView picks
 * one of three button states from the item's status: restocked, hidden or pending. Tapping a
 * pending button asks for confirmation in a dialog and then sends a restock request for that
 * detail id. On success it switches the button to the restocked look and records status 1 on the
 * bean, so later rebinds keep it.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomItemDetail;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 类描述 : 消耗品补货列表
 */
public class ConsumableDetailAdapter extends BaseAdapter {
    private List<RoomItemDetail> data;
    private Context context;

    public ConsumableDetailAdapter(Context context,
                                   List<RoomItemDetail> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<RoomItemDetail> data) {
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

    class ViewHolder {
        TextView goodsname;
        TextView supple_num;
        TextView tvType;
        Button btn_status;
        /**
         * The button's text as set in the layout, captured once per holder so a recycled row that
         * showed "已补货" can return to its pending label.
         */
        private CharSequence pendingText;

        public ViewHolder(View view) {
            goodsname = (TextView) view.findViewById(R.id.goodsname);
            supple_num = (TextView) view.findViewById(R.id.supple_num);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            btn_status = (Button) view.findViewById(R.id.btn_status);
            pendingText = btn_status.getText();
        }

        public void setView(final RoomItemDetail info, final int position) {
            goodsname.setText(StringUtil.getString(String.valueOf(info.getStr_ItemName())));
            supple_num.setText(StringUtil.getString(String.valueOf(info.getIng_ItemNum())));
            tvType.setText(StringUtil.getString(String.valueOf(info.getStr_TypeName())));
            // Made visible first because a -1 status may have hidden the button on a recycled row.
            btn_status.setVisibility(View.VISIBLE);
            // Status 1 gives a white, disabled button so it cannot be tapped.
            if (info.getIng_ItemStatu() == 1) {//已补货
                btn_status.setBackgroundColor(context.getResources().getColor(R.color.white));
                btn_status.setEnabled(false);
                btn_status.setText("已补货");
            } else if (info.getIng_ItemStatu() == -1) {
                // Status -1 removes the button entirely with GONE. Every other value, including 0,
                // is treated as pending.
                btn_status.setVisibility(View.GONE);
            } else {
                // Pending rows re-enable the button and restore its colour and label, because the
                // holder may last have shown a restocked item.
                btn_status.setEnabled(true);
                btn_status.setText(pendingText);
                btn_status.setBackgroundColor(context.getResources().getColor(R.color.maintop));
                btn_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定要补货吗?")
                                .setContentText("")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Cancelling only closes the dialog; nothing is sent.
                                        sDialog.cancel();
                                    }
                                })
                                .setConfirmClickListener(
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The dialog is closed before the request starts.
                                                // The item is identified only by its detail id.
                                                sDialog.cancel();
                                                Api.getInstance().mApiService.ReplenishRoomTypeItem(Params.getReplenishRoomTypeItemParam(info.getIng_DetailID()))
                                                        .compose(RxSubscribeThread.ioAndMain())
                                                        .subscribe(new RxSubscribeProgress<String>(context, false) {
                                                            @Override
                                                            protected void onOverNext(String t) {
                                                                btn_status.setBackgroundColor(context.getResources().getColor(R.color.white));
                                                                btn_status.setEnabled(false);
                                                                btn_status.setText("已补货");
                                                                info.setIng_ItemStatu(1);
                                                            }

                                                            @Override
                                                            protected void onOverError(String t) {

                                                            }
                                                        });
                                            }
                                        })
                                .show();
                    }
                });
            }

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder vh = null;
        // getView reads the list directly. getCount returns 0 for a null list, so no row is
        // requested in that case.
        RoomItemDetail info = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_consumable_detail, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.setView(info, position);

        return convertView;
    }


}
