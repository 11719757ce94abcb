/*
 * Feeds MasterLogActivity's list of account operation log entries, one row per MasterLogInfo,
 * showing function, operation, item, description, operator, time, account and exception text, each
 * behind a Chinese label. Rows are recycled through a ViewHolder stored in the view tag. The
 * holder finds its eight TextViews once, and setView rewrites all of them for each position.
 * setData swaps the list and redraws.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MasterLogActivity;
import com.mc.app.mshotel.bean.MasterLogInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;


public class MasterLogAdapter extends BaseAdapter {

    private List<MasterLogInfo> data;
    private MasterLogActivity activity;

    public MasterLogAdapter(MasterLogActivity activity, List<MasterLogInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Replacing the reference and notifying makes the list re-read getCount and getView. A null
     * list shows as empty.
     */
    public void setData(List<MasterLogInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns null when no list is set; other positions come straight from the list,
        // which throws if the position is out of range.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // No null check is needed for normal use, because getCount returns 0 for a null list and
        // the list view then never asks for a row.
        final MasterLogInfo info = data.get(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_account_log, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setView(info, position);

        return convertView;
    }

    class ViewHolder {
        TextView tvFunc;
        TextView tvWork;
        TextView tvItem;
        TextView tvDesc;
        TextView tvOperate;
        TextView tvCreateTime;
        TextView tvNo;
        TextView tvException;

        /**
         * Lookups happen once per inflated row of layout_account_log. Recycled rows reuse these
         * references through the tag.
         */
        public ViewHolder(View view) {
            tvFunc = (TextView) view.findViewById(R.id.tv_func);
            tvWork = (TextView) view.findViewById(R.id.tv_work);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvOperate = (TextView) view.findViewById(R.id.tv_operate);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_createtime);
            tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvException = (TextView) view.findViewById(R.id.tv_exception);
        }

        public void setView(MasterLogInfo info, int position) {

            tvFunc.setText("功能:" + StringUtil.getString(info.getStrFunC()));
            // The 操作 label shows getStrLogThread and the 项目 label shows getStrLogLevel, so these
            // labels do not follow the getter names.
            tvWork.setText("操作:" + StringUtil.getString(info.getStrLogThread()));
            tvItem.setText("项目:" + StringUtil.getString(info.getStrLogLevel()));
            tvDesc.setText("描述:" + StringUtil.getString(info.getStrLogMessage()));
            tvOperate.setText("操作员:" + StringUtil.getString(info.getStrLogger()));
            // The log date is shown as received, without the reformatting through DateUtils that
            // LeaseReturnAdapter applies.
            tvCreateTime.setText("操作时间:" + StringUtil.getString(info.getDtLogDate()));
            tvNo.setText("账号:" + StringUtil.getString(info.getStrPkAccnt()));
            tvException.setText("异常信息:" + StringUtil.getString(info.getStrLogException()));

        }

    }

}
