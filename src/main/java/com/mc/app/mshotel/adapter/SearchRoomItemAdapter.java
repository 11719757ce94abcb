/*
 * Lists consumable-record rows for ConsumableRecActivity, each showing the room number, operator
 * and date. Rows whose status is 0 also show a confirm button. One OnClickEvent class, built per
 * row around its record, handles both row taps and confirm taps by switching on the clicked view's
 * id. A row tap opens ConsumableDetailActivity with the record's details as JSON. A confirm tap
 * posts the record's PKID to the ConfirmRoomTypeItem service and, on success, has the activity run
 * searchData again.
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

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ConsumableDetailActivity;
import com.mc.app.mshotel.activity.ConsumableRecActivity;
import com.mc.app.mshotel.bean.SearchRoomItemListResult;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class SearchRoomItemAdapter extends BaseAdapter {
    /**
     * Typed as ConsumableRecActivity rather than Context because OnClickEvent calls its
     * toNextActivity, showToast and searchData.
     */
    private ConsumableRecActivity activity;
    private List<SearchRoomItemListResult> data;

    public SearchRoomItemAdapter(ConsumableRecActivity activity, List<SearchRoomItemListResult> data) {
        this.activity = activity;
        this.data = data;
    }
    public void setData(List<SearchRoomItemListResult> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Final so the holder and listeners bind to this position's record.
        final SearchRoomItemListResult info = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_consumable_rec, null);
            // Views are found once per inflated row; later binds go through setView only.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setView(info,position);
        return convertView;
    }


    class ViewHolder {

        TextView tvRoomNo, tvUser, tvDate;
        Button btnCancel;
        RelativeLayout llAll;
        LinearLayout ll_cancel;

        public ViewHolder(View view) {
            // 房号
            tvRoomNo = (TextView) view.findViewById(R.id.tv_roomno);
            // 经办人
            tvUser = (TextView) view.findViewById(R.id.tv_user);
            //操作日期
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            // 按钮区域
            ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
            btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            llAll = (RelativeLayout) view.findViewById(R.id.ll_all);
        }

        public void setView(final SearchRoomItemListResult info, int position) {
            // Room no
            tvRoomNo.setText(StringUtil.getString(info.getRoomNo()));
            // User
            tvUser.setText(StringUtil.getString(info.getOptName()));
            //Date
            tvDate.setText(StringUtil.getString(info.getInputDate()));
            // 状态为 0 时显示确认按钮
            btnCancel.setText("确定");
            // Only status 0 shows the confirm area; any other status collapses it with GONE so it
            // takes no space. The listener is reattached only when the button is visible.
            if (info.getIng_Statu() == 0) {
                ll_cancel.setVisibility(View.VISIBLE);
                btnCancel.setText("确定");
                btnCancel.setOnClickListener(new OnClickEvent(info));
            } else {
                ll_cancel.setVisibility(View.GONE);
            }
            // A new row listener on each bind makes a tap act on the record now shown, not on one
            // from an earlier bind.
            llAll.setOnClickListener(new OnClickEvent(info));
        }
    }


    /**
     * Holds the record captured at bind time; onClick tells the row from the button by view id.
     */
    class OnClickEvent implements View.OnClickListener {

        SearchRoomItemListResult infos;

        public OnClickEvent(SearchRoomItemListResult info) {
            this.infos = info;
        }

        @Override
        public void onClick(View v) {
            // The click goes ahead only when ButtonUtil.isFastClick returns true; otherwise it is
            // dropped.
            if (ButtonUtil.isFastClick()) {
                switch (v.getId()) {
                    //查询全部 --详细
                    case R.id.ll_all:
                        Bundle b = new Bundle();
                        Gson gson = new Gson();
                        // The details are turned into JSON with Gson and sent under "all", with
                        // TYPE_NO set to 2, for the detail activity to read.
                        b.putString("all", gson.toJson(infos.getDetails()));
                        b.putInt("TYPE_NO",2);
                        activity.toNextActivity(ConsumableDetailActivity.class, b);
                        break;
                    case R.id.btn_cancel:
                        // The request is built from the record's PKID, composed with
                        // RxSubscribeThread.ioAndMain, and reported through the
                        // RxSubscribeProgress callbacks below.
                        Api.getInstance().mApiService.ConfirmRoomTypeItem(Params.getConfirmRoomTypeItemParams(
                                infos.getPKID()))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String t) {
                                        activity.showToast("提交成功!");
                                        activity.searchData();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // A failure shows the service's message and leaves the
                                        // list unchanged.
                                        activity.showToast(message);
                                    }

                                });

                        break;
                    default:
                        break;
                }
            }
        }
    }
}
