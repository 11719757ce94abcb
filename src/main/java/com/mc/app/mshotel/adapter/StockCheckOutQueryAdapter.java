/*
 * Lists stock check-out records in a ListView, one SearchItemPsBean per row. getView reuses a
 * recycled row through the ViewHolder kept in its tag, or inflates a new row and binds its views
 * with ButterKnife. setView then writes fixed labels beside the record's id, type, date, status
 * and warehouse name. Only records whose status is "待确认" show the button bar. Each button gets a
 * fresh OnClickEvent tied to that row's record, which sends the record's id to another screen
 * through the owning StockCheckOutQueryActivity. setData swaps the list and redraws it.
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
import com.mc.app.mshotel.activity.StockCheckOutAddActivity;
import com.mc.app.mshotel.activity.StockCheckOutDetailActivity;
import com.mc.app.mshotel.activity.StockCheckOutQueryActivity;
import com.mc.app.mshotel.bean.SearchItemPsBean;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * 查询的全部出库adapter
 */
public class StockCheckOutQueryAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows, so the list asks for none.
     */
    private List<SearchItemPsBean> data;
    /**
     * Used both as the inflation context and as the navigator to the buttons' target screens.
     */
    private StockCheckOutQueryActivity queryActivity;

    public StockCheckOutQueryAdapter(StockCheckOutQueryActivity saleinquiryActivity, List<SearchItemPsBean> data) {
        this.queryActivity = saleinquiryActivity;
        this.data = data;
    }

    public void setData(List<SearchItemPsBean> data) {
        this.data = data;
        // Without this call the list would keep drawing the old rows and the old row count.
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemPsBean infoin = data.get(position);
        ViewHolder viewHolder;
        // A null convertView means no row is free for reuse. The new holder is stored in the tag
        // so that later reuse skips the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(queryActivity).inflate(R.layout.layout_checkinquery_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and reused rows alike, so a recycled row never shows an earlier
        // record.
        viewHolder.setView(infoin, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;//出库单号
        @BindView(R.id.tv_strID)
        TextView tv_strID;
        @BindView(R.id.tv_name1)
        TextView tv_name1;//出库类型
        @BindView(R.id.tv_strType)
        TextView tv_strType;
        @BindView(R.id.tv_name2)
        TextView tv_name2;//出库时间
        @BindView(R.id.tv_dtDate)
        TextView tv_dtDate;
        @BindView(R.id.tv_strsta)
        TextView tv_strsta;//状态
        @BindView(R.id.tv_strWhName)
        TextView tv_strWhName;
        @BindView(R.id.btn_modify)
        Button btnModify;
        @BindView(R.id.btn_commit)
        Button btnCommit;
        @BindView(R.id.rl_button)
        RelativeLayout rlButton;
        @BindView(R.id.v_dev)
        View vDev;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        public void setView(SearchItemPsBean infoin, int position) {
            // The three label strings are fixed; only the value views paired with them change per
            // record.
            tv_name.setText(StringUtil.getString("出库单号:"));
            tv_strID.setText(StringUtil.getString(infoin.getStr_PsID()));
            tv_name1.setText(StringUtil.getString("出库类型:"));
            tv_strType.setText(StringUtil.getString(infoin.getStr_PsTypes()));
            tv_name2.setText(StringUtil.getString("出库时间:"));
            tv_dtDate.setText(StringUtil.getString(infoin.getDt_PsDate()));
            tv_strsta.setText(StringUtil.getString(infoin.getStr_status()));
            tv_strWhName.setText(StringUtil.getString(infoin.getStr_WhName()));

            // Example: a record with status "待確认" makes rlButton, vDev and both buttons visible.
            // Any other status only hides rlButton and vDev; the buttons' own visibility is left
            // as it was.
            switch (infoin.getStr_status()){
                case "待确认"://待确认 显示编辑和查看按钮
                    rlButton.setVisibility(View.VISIBLE);
                    vDev.setVisibility(View.VISIBLE);
                    btnModify.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.VISIBLE);
                    break;
                default:
                    rlButton.setVisibility(View.GONE);
                    vDev.setVisibility(View.GONE);
                    break;
            }
            // Listeners are replaced on each bind, so a recycled row's buttons act on the record
            // now shown, not on the one the row held before.
            btnModify.setOnClickListener(new OnClickEvent(infoin));
            btnCommit.setOnClickListener(new OnClickEvent(infoin));

        }
    }
    /**
     * Holds the record a button was bound with. One class serves both buttons and tells them apart
     * by view id.
     */
    class OnClickEvent implements View.OnClickListener {
        SearchItemPsBean infos;
        public OnClickEvent(SearchItemPsBean infos) {
            this.infos = infos;
        }
        @Override
        public void onClick(View v) {
            // A click acts only when ButtonUtil.isFastClick() returns true; otherwise the tap does
            // nothing.
            if (ButtonUtil.isFastClick()) {
                Bundle b ;
                switch (v.getId()) {
                    // Both cases send the record's Ing_Item_PSID under "masterId". The modify case
                    // sends it as an int to StockCheckOutAddActivity, and the commit case sends
                    // its decimal string to StockCheckOutDetailActivity, e.g. 57 versus "57".
                    case R.id.btn_modify:
                        b = new Bundle();
                        b.putInt("masterId", infos.getIng_Item_PSID());
                        queryActivity.toNextActivity(StockCheckOutAddActivity.class,b);
                        break;
                    case R.id.btn_commit:
                        b = new Bundle();
                        b.putString("masterId", infos.getIng_Item_PSID()+"");
                        queryActivity.toNextActivity(StockCheckOutDetailActivity.class,b);
                        break;
                }
            }
        }
    }
}
