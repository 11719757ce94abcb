/*
 * Drives a two-level expandable list from a nested list of channels. Each group row shows one
 * FitRoomLimitChannelBean's channel name, and each child row is one of that channel's room types.
 * Inside a child row a strip of date cells is rebuilt on every bind, one per FitRoomLimitDateBean,
 * showing the held count over the count left. A tapped cell reports three indexes to the listener
 * set through setOnChildTreeViewClickListener, and those indexes point back into the same nested
 * list this adapter reads.
 */
package com.mc.app.mshotel.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.RoomControlSettingActivity;
import com.mc.app.mshotel.bean.FitRoomLimitChannelBean;
import com.mc.app.mshotel.bean.FitRoomLimitDateBean;
import com.mc.app.mshotel.bean.FitRoomLimitRoomTypeBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * The held-room limits as a tree: a group a channel, a child row a room type of it, and in the row
 * one cell a date (the held count and what is left of it).
 */
public class RoomControlQdAdapter extends BaseExpandableListAdapter {

    /**
     * A tap on a date cell: the channel, the room type in it and the date in that.
     */
    public interface OnChildTreeViewClickListener {
        /**
         * The values arrive as channel index, room-type index and date index, in that order,
         * whatever the parameter names suggest.
         */
        void onClickPosition(int parentPosition, int groupPosition, int childPosition);
    }

    private RoomControlSettingActivity activity;
    private List<FitRoomLimitChannelBean> data;
    /**
     * Null until set; taps are then ignored.
     */
    private OnChildTreeViewClickListener listener;

    public RoomControlQdAdapter(RoomControlSettingActivity activity, List<FitRoomLimitChannelBean> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Replaces the backing list and redraws. A null list shows no groups.
     */
    public void setData(List<FitRoomLimitChannelBean> data) {
        this.data = data;
        // Groups and children are re-read from the new list, and every child row rebuilds its date
        // cells.
        this.notifyDataSetChanged();
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<FitRoomLimitRoomTypeBean> types = data.get(groupPosition).getRoomType();
        // A channel whose room-type list is null shows as a group with no children.
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getRoomType().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are bare positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group rows use their own layout; a recycled group row only needs its channel text
            // replaced.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_roomcontrol_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_channel)).setText(StringUtil.getString(data.get(groupPosition).getChannelName()));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_roomcontrol_child, null);
        }
        // The room type is looked up fresh on each bind, so a recycled row never keeps another
        // row's data.
        FitRoomLimitRoomTypeBean type = data.get(groupPosition).getRoomType().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_roomtype)).setText(StringUtil.getString(type.getRoomTypeName()));
        LinearLayout dates = (LinearLayout) convertView.findViewById(R.id.ll_dates);
        // A recycled row still holds the previous room type's cells; without clearing them, new
        // cells would be appended after the old ones.
        dates.removeAllViews();
        List<FitRoomLimitDateBean> lst = type.getDate();
        // The null check sits in the loop condition, so a room type without a date list gets an
        // empty strip.
        for (int i = 0; lst != null && i < lst.size(); i++) {
            FitRoomLimitDateBean day = lst.get(i);
            TextView cell = new TextView(activity);
            cell.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the cell spacing does not scale with screen density.
            cell.setPadding(12, 6, 12, 6);
            // Two lines per cell: the date name, then held over left; for example a date with 3
            // held and 1 left reads "3/1" under its name.
            cell.setText(StringUtil.getString(day.getDateName()) + "\n" + StringUtil.getString(day.getRoomNum())
                    + "/" + StringUtil.getString(day.getRoomOverNum()));
            // A held count above zero picks the held colour; for example "3" gives
            // roomcontrol_held and "0" gives roomcontrol_none.
            cell.setBackgroundResource(StringUtil.toInt(day.getRoomNum()) > 0 ? R.color.roomcontrol_held : R.color.roomcontrol_none);
            // The anonymous listener needs a final copy, because the loop variable i changes on
            // each pass.
            final int dateIndex = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set after the row was built
                    // still receives the tap.
                    if (listener != null) {
                        listener.onClickPosition(groupPosition, childPosition, dateIndex);
                    }
                }
            });
            dates.addView(cell);
        }
        return convertView;
    }
}
