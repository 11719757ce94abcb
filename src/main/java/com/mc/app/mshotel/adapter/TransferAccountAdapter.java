/*
 * Shows AccountInfo records as rows of the layout_dialog_transfer layout. Each row gives the
 * account number, code, amount and item type, each after a fixed label. getView reuses a recycled
 * row through the ViewHolder in its tag or inflates a new one, and setData swaps the list and
 * redraws it.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class TransferAccountAdapter extends BaseAdapter {

    private Context context;

    /**
     * May be null; getCount then gives zero rows.
     */
    private List<AccountInfo> data;

    public TransferAccountAdapter(Context context, List<AccountInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<AccountInfo> data) {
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
        // Ids are plain positions, so they shift when setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountInfo info = data.get(position);

        ViewHolder viewHolder;
        // A new row gets its holder stored as the tag, so reuse skips the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_transfer, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every text is rewritten on each bind, so a reused row shows only the current record;
        // setView does not use the position.
        viewHolder.setView(info, position);
        return convertView;
    }


    class ViewHolder {
        TextView tvAccountNo;
        TextView tvStrPcCode;
        TextView tvDecTotalCharge;
        TextView tvStrTypeName;

        public ViewHolder(View view) {
            tvAccountNo = (TextView) view.findViewById(R.id.tv_accountnum);
            tvStrPcCode = (TextView) view.findViewById(R.id.tv_code);
            tvDecTotalCharge = (TextView) view.findViewById(R.id.tv_price);
            tvStrTypeName = (TextView) view.findViewById(R.id.tv_item);
        }

        public void setView(AccountInfo info, int position) {
            tvAccountNo.setText("帐号:"+StringUtil.getString(info.getStrPkAccnt()));
            tvStrPcCode.setText("代码:"+StringUtil.getString(info.getStrPcCode()));
            // The charge goes through String.valueOf before StringUtil.getString, while the other
            // three values are passed in as they are.
            tvDecTotalCharge.setText("金额:"+StringUtil.getString(String.valueOf(info.getDecTotalCharge())));
            tvStrTypeName.setText("项目:"+StringUtil.getString(info.getStrTypeName()));
        }

    }
}
