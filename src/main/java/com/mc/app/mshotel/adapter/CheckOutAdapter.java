/*
 * Lists guest masters for check-out with a tick box on each row, and keeps the ticked master ids
 * in a set that outlives scrolling and data reloads. A tap on a box flips its id in the set, and
 * toggleAllItemsSelected fills the set from the current data or clears it. getSelectMasterid joins
 * the ticked ids into a comma string for the caller. Each row's box state is read from the set on
 * every bind.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The in-house masters of the check-out screen, each with its box; the ticked ones are kept by
 * master id.
 */
public class CheckOutAdapter extends BaseAdapter {
    private CheckOutActivity activity;
    private List<CustomerInfo> data;
    /**
     * The TreeSet keeps ids unique and in ascending order, so ticking 12 and then 5 joins as
     * "5,12". setData does not clear it, so an id ticked before a reload stays ticked if that
     * master comes back.
     */
    private Set<Integer> selected = new TreeSet<>();

    public CheckOutAdapter(CheckOutActivity activity, List<CustomerInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<CustomerInfo> data) {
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

    /**
     * The ticked master ids joined by commas, "" when none is ticked.
     */
    public String getSelectMasterid() {
        StringBuilder sb = new StringBuilder();
        for (Integer id : selected) {
            // A comma goes only before the second and later ids: with ids 3 and 7 the builder
            // holds "3" and then "3,7".
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    /**
     * Ticks every master shown, or none.
     */
    public void toggleAllItemsSelected(boolean checked) {
        // The set is cleared first, so unticking all leaves nothing, and ticking all keeps no ids
        // of masters that are no longer in the data.
        selected.clear();
        if (checked && data != null) {
            for (CustomerInfo info : data) {
                selected.add(info.getMasterId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CustomerInfo info = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_checkout_master, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_custname)).setText("姓名：" + StringUtil.getString(info.getCustName()));
        ((TextView) convertView.findViewById(R.id.tv_roomno)).setText("房号：" + StringUtil.getString(info.getRoomNo()));
        ((TextView) convertView.findViewById(R.id.tv_depdate)).setText("离开：" + StringUtil.getString(info.getLeaveDate()));
        final ImageView checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
        // The state is read from the set on every bind, because a recycled row would otherwise
        // keep the previous row's tick.
        checkbox.setSelected(selected.contains(info.getMasterId()));
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was not ticked, and then the id is added, so
                // one tap flips the state either way.
                if (!selected.remove(info.getMasterId())) {
                    selected.add(info.getMasterId());
                }
                // The list is redrawn so the box picks up its new state through setSelected on the
                // next bind.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
