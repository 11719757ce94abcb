/*
 * Lists customer search results in a dialog, one row per SeachCustBean, and hands the tapped
 * customer back to the hosting activity. getView reuses rows through a ViewHolder kept in the
 * view's tag. ButterKnife binds that holder's TextViews, and setView refills them and stores the
 * current bean, so the single click listener set when the row is created reports whichever
 * customer the row shows now. A click calls selectVip on the activity if it is a
 * FaceAilgmentActivity or NoIdentActivity, then dismisses the dialog.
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
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.bean.SeachCustBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseVip;

import java.util.List;

public class ChoseVipAdapter extends BaseAdapter {
    /**
     * Closed after any row click.
     */
    DialogChoseVip dialog;
    private Activity activity;
    private List<SeachCustBean> data;


    public ChoseVipAdapter(Activity activity, DialogChoseVip dial, List<SeachCustBean> data) {
        this.activity = activity;
        this.dialog = dial;
        this.data = data;

    }

    /**
     * Swapping in null is allowed: getCount then reports 0 rows.
     */
    public void setData(List<SeachCustBean> data) {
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
        // Only reached for positions below getCount, so data is non-null here.
        SeachCustBean info = data.get(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_chosevip_list, null);
            // The bean passed here is replaced by setView just below, so the holder always ends up
            // with the current row's bean.
            vh = new ViewHolder(convertView, info);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setView(info, position);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_vip)
        TextView tv_vip;
        @BindView(R.id.tv_cusname)
        TextView tv_cusname;
        @BindView(R.id.tv_gender)
        TextView tv_gender;
        @BindView(R.id.tv_zjh)
        TextView tv_zjh;
        @BindView(R.id.tv_dz)
        TextView tv_dz;
        @BindView(R.id.tv_rz)
        TextView tv_rz;
        /**
         * Rewritten on every setView, so the click listener reads the bean now shown, not the one
         * the row was created for.
         */
        SeachCustBean info;

        public ViewHolder(View view, final SeachCustBean info) {
            ButterKnife.bind(this, view);
            this.info = info;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // use the row currently bound, since convert views are recycled
                    if (activity instanceof FaceAilgmentActivity) {
                        ((FaceAilgmentActivity) activity).selectVip(ViewHolder.this.info);
                    } else if (activity instanceof NoIdentActivity) {
                        ((NoIdentActivity) activity).selectVip(ViewHolder.this.info);
                    }
                    // Runs even when the activity is neither known type, so the dialog always
                    // closes on a tap.
                    dialog.dismiss();
                }
            });

        }

        public void setView(SeachCustBean info, int position) {
            this.info = info;
            tv_vip.setText(StringUtil.getString(info.getVipCardNo()));
            tv_cusname.setText(StringUtil.getString(info.getStr_CusName()));
            // Only the exact string "1" shows 男; any other value, including null, shows 女.
            tv_gender.setText("1".equals(info.getStr_gender()) ? "男" : "女");
            tv_zjh.setText(StringUtil.getString(info.getStr_ident()));
            tv_dz.setText(StringUtil.getString(info.getStr_street()));
            tv_rz.setText(StringUtil.getString(info.getIng_IsAuth()));
        }
    }
}
