/*
 * Lists stock-in records as rows of label and value pairs: record id, type, date, status and
 * warehouse name. Only rows whose status is exactly 待确认 show the button bar; other rows hide it.
 * Both buttons share one listener class. Once ButtonUtil.isFastClick allows it, that listener
 * opens the add screen for editing or the detail screen for confirmation through
 * activity.toNextActivity, passing the record's Ing_Item_PCID as masterId.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockCheckInAddActivity;
import com.mc.app.mshotel.activity.StockCheckInDetailActivity;
import com.mc.app.mshotel.activity.StockCheckInQueryActivity;
import com.mc.app.mshotel.bean.SearchItemPcBean;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class StockCheckInQueryAdapter extends BaseAdapter {

    private StockCheckInQueryActivity activity;
    private List<SearchItemPcBean> data;

    public StockCheckInQueryAdapter(StockCheckInQueryActivity activity, List<SearchItemPcBean> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Swaps the list reference and redraws; null shows an empty list.
     */
    public void setData(List<SearchItemPcBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    public Object getItem(int position) {
        return this.data == null ? null : this.data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final SearchItemPcBean info = data.get(position);

        ViewHolder vh;
        if (convertView == null) {
            // Building the ViewHolder runs the Butter Knife binding, so this layout must contain
            // every bound id.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_checkinquery_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.v_dev)
        View vDev;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_strID)
        TextView tv_strID;
        @BindView(R.id.tv_name1)
        TextView tv_name1;
        @BindView(R.id.tv_strType)
        TextView tv_strType;
        @BindView(R.id.tv_name2)
        TextView tv_name2;
        @BindView(R.id.tv_dtDate)
        TextView tv_dtDate;

        @BindView(R.id.tv_strsta)
        TextView tv_strsta;
        @BindView(R.id.tv_strWhName)
        TextView tv_strWhName;


        @BindView(R.id.btn_modify)
        Button btnModify;
        @BindView(R.id.btn_commit)
        Button btnCommit;
        @BindView(R.id.rl_button)
        RelativeLayout rlButton;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(SearchItemPcBean info, int position) {
            // The labels are fixed and are rewritten on each bind alongside the record's values.
            tv_name.setText(StringUtil.getString("入库单号:"));
            tv_strID.setText(StringUtil.getString(info.getStr_PcID()));
            tv_name1.setText(StringUtil.getString("入库类型:"));
            tv_strType.setText(StringUtil.getString(info.getStr_PcTypes()));
            tv_name2.setText(StringUtil.getString("入库时间:"));
            tv_dtDate.setText(StringUtil.getString(info.getDt_PcDate()));

            tv_strsta.setText(StringUtil.getString(info.getStr_sta()));
            tv_strWhName.setText(StringUtil.getString(info.getStr_WhName()));

            // A null status from getStr_sta() is switched on as an empty string.
            switch (info.getStr_sta() == null ? "" : info.getStr_sta()) {
                case "待确认":
                    // recycled rows may have had the button bar hidden
                    rlButton.setVisibility(View.VISIBLE);
                    vDev.setVisibility(View.VISIBLE);
                    btnModify.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.VISIBLE);
                    break;
                // Every other status, including the empty string that replaces null, collapses the
                // bar and the divider, so recycled rows drop buttons left over from a pending
                // record.
                default:
                    rlButton.setVisibility(View.GONE);
                    vDev.setVisibility(View.GONE);
                    break;

            }
            // New listeners per bind capture this row's bean, so a recycled view never acts on its
            // previous record.
            btnModify.setOnClickListener(new OnClickEvent(info));
            btnCommit.setOnClickListener(new OnClickEvent(info));
        }
    }

    /**
     * One listener class serves both buttons; onClick picks the action from the clicked view's id.
     */
    class OnClickEvent implements View.OnClickListener {

        SearchItemPcBean infos;

        public OnClickEvent(SearchItemPcBean info) {
            infos = info;
        }

        @Override
        public void onClick(View v) {
            // Navigation runs only when ButtonUtil.isFastClick() returns true; otherwise the tap
            // is ignored.
            if (ButtonUtil.isFastClick()) {
                switch (v.getId()) {
                    case R.id.btn_modify:
                        //修改
                        Bundle b = new Bundle();
                        // Passed as an int here but as a String for the detail screen, e.g. id 42
                        // is sent as 42 and as "42"; each screen must read its own type.
                        b.putInt("masterId", infos.getIng_Item_PCID());
                        activity.toNextActivity(StockCheckInAddActivity.class, b);
                        break;
                    case R.id.btn_commit:
                        //确认 跳转到详情界面
                        Bundle bb = new Bundle();
                        bb.putString("masterId", infos.getIng_Item_PCID() + "");
                        activity.toNextActivity(StockCheckInDetailActivity.class, bb);
                        break;
                }

            }
        }
    }
}
