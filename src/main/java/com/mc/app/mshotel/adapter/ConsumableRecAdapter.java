/*
 * Lists room consumable records in a ListView owned by ConsumableRecActivity, with room number,
 * user and creation date on each row. getView reuses row views through a ViewHolder cached in the
 * view tag, and every bind attaches an OnClickEvent that holds that row's record. A click on the
 * whole row turns the record's details into JSON and opens ConsumableDetailActivity through the
 * activity. A click from the btn_cancel id instead asks for confirmation, calls CancleRoomTypeItem
 * with the record's primary key, and on success has the activity search again so the list reloads.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ConsumableDetailActivity;
import com.mc.app.mshotel.activity.ConsumableRecActivity;
import com.mc.app.mshotel.bean.RoomItemListInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class ConsumableRecAdapter extends BaseAdapter {
    /**
     * The owning screen serves as inflation context, dialog host and progress-subscriber context,
     * and is used for navigation, toasts and reloading after a cancel.
     */
    private ConsumableRecActivity activity;
    private List<RoomItemListInfo> data;

    public ConsumableRecAdapter(ConsumableRecActivity activity, List<RoomItemListInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Keeps the caller's list reference and redraws; a null list makes getCount return 0 and shows
     * no rows.
     */
    public void setData(List<RoomItemListInfo> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data == null ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RoomItemListInfo bean = data.get(i);
        ViewHolder holder;
        // A row is inflated and its holder stored in the tag only when no recycled view is passed
        // in. Recycled rows take the cached holder, so findViewById runs once per row view.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.layout_consumable_rec, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setView(bean,i);
        return view;
    }

    class ViewHolder {
        TextView tvRoomNo;
        TextView tvUser;
        TextView tvDate;
        Button btnCancel;
        LinearLayout ll_cancel;
        RelativeLayout llAll;
        public ViewHolder(View view) {
            tvRoomNo = (TextView) view.findViewById(R.id.tv_roomno);
            tvUser = (TextView) view.findViewById(R.id.tv_user);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
            btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            llAll = (RelativeLayout) view.findViewById(R.id.ll_all);
        }

        public void setView(RoomItemListInfo bean,final int index) {
            tvRoomNo.setText(StringUtil.getString(bean.getStr_roomno()));
            tvUser.setText(StringUtil.getString(bean.getStr_user()));
            tvDate.setText(StringUtil.getString(bean.getDt_create()));
            // Set on every bind, recycled rows included, so this row's cancel area stays hidden
            // whatever the previous record was.
            ll_cancel.setVisibility(View.GONE);
            // A fresh listener is bound each time, replacing the one for the row's previous
            // record, so a click acts on the record now shown.
            llAll.setOnClickListener(new OnClickEvent(bean));
        }
    }

    class OnClickEvent implements View.OnClickListener{
        RoomItemListInfo infos;
        public OnClickEvent(RoomItemListInfo bean){
            infos = bean;

        }
        @Override
        public void onClick(View v) {
            // The click is handled only when ButtonUtil.isFastClick() returns true; otherwise it
            // is ignored.
            if (ButtonUtil.isFastClick()) {
                switch (v.getId()) {
                    case R.id.ll_all:
                        Bundle b = new Bundle();
                        Gson gson = new Gson();
                        // Only the record's details go to the detail screen, as a JSON string
                        // under "all" along with TYPE_NO 1, so the receiver must parse the JSON
                        // back.
                        b.putString("all", gson.toJson(infos.getDetails()));
                        b.putInt("TYPE_NO",1);
                        activity.toNextActivity(ConsumableDetailActivity.class, b);
                        break;
                    case R.id.btn_cancel: {
                        // A confirmation dialog asks whether to revoke; its cancel button only
                        // closes the dialog and sends nothing.
                        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定要撤销吗?")
                                .setContentText("")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        // The dialog closes first, then the cancel request goes
                                        // out for this record's primary key. It is composed with
                                        // RxSubscribeThread.ioAndMain and observed by an
                                        // RxSubscribeProgress bound to the activity.
                                        Api.getInstance().mApiService.CancleRoomTypeItem(Params.getCancleRoomTypeItemParams(infos.getIng_PK_ID())).compose(RxSubscribeThread.<String>ioAndMain())
                                                .subscribe(new RxSubscribeProgress<String>(activity) {
                                                    @Override
                                                    protected void onOverNext(String t) {
                                                        // On success the row is not removed here; the
                                                        // activity searches again and the list shows
                                                        // whatever that search returns.
                                                        activity.searchData();
                                                    }

                                                    @Override
                                                    protected void onOverError(String message) {
                                                        // On failure the message is shown as a toast and the
                                                        // list stays as it was.
                                                        activity.showToast(message);
                                                    }
                                                });
                                    }
                                })
                                .show();

                        break;
                    }
                }
            }
        }
    }
}
