/*
 * Lists MsStoreAskInfo entries with name, phone, a striped background and a check mark, and keeps
 * at most one of them selected. The selection is held in seletedItems, keyed by getIng_uid().
 * toggleItemSeleted adds or removes an entry, refreshes the list, then calls activity.initData().
 * Each bind reads the map to set that row's check mark. getSelectedItems and getSelectUid hand the
 * selection to the activity.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublicRoomClearActivity;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishAskAdapter extends BaseAdapter {
    private List<MsStoreAskInfo> data;
    /**
     * Keyed by uid. addSeletedItem clears the map before it puts, so the map holds zero or one
     * entry.
     */
    Map<Integer,MsStoreAskInfo> seletedItems = new HashMap<Integer, MsStoreAskInfo>();

    private PublicRoomClearActivity activity;

    public PublishAskAdapter(PublicRoomClearActivity activity, List<MsStoreAskInfo> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<MsStoreAskInfo> data) {
        this.data = data;
        this.notifyDataSetChanged();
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
        // Reads data directly, so this relies on getCount having been nonzero, which means data is
        // not null.
        final MsStoreAskInfo info = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row stores its holder in the view tag. A recycled row is reused through that
            // tag instead of being inflated again.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_publish_ask, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setView(info, position);

        return convertView;
    }


    public void addSeletedItem(MsStoreAskInfo info) {


        // Clearing before put makes selection single: picking uid 7 while uid 3 is selected leaves
        // only 7.
        seletedItems.clear();
        seletedItems.put(info.getIng_uid(), info);
        notifyDataSetChanged();
    }

    public void removeSeletedItem(MsStoreAskInfo squadron) {
        seletedItems.remove(squadron.getIng_uid());
        notifyDataSetChanged();
    }

    public void toggleItemSeleted(MsStoreAskInfo info) {
        if (seletedItems.containsKey(info.getIng_uid())) {
            removeSeletedItem(info);
        } else {
            addSeletedItem(info);
        }
        // Runs after either branch, so the activity refreshes on every toggle.
        activity.initData();
    }

    public List<MsStoreAskInfo> getSelectedItems() {
        // Returns null instead of an empty list when nothing is selected, and otherwise a new list
        // copied from the map's values. Callers must check for null.
        return (seletedItems.size()==0 || seletedItems.values()==null)?null:new ArrayList<MsStoreAskInfo>(seletedItems.values());
    }
    public String getSelectUid() {
        // When nothing is selected the result is the empty string. Otherwise the selected uids are
        // appended one after another. With the single selection kept by addSeletedItem, uid 42
        // gives "42".
        String selectuid="";
        if(getSelectedItems()==null)
        {
            selectuid="";
        }else {
            StringBuffer Suid = new StringBuffer(selectuid);
            for (MsStoreAskInfo info : getSelectedItems()) {
                Suid.append(info.getIng_uid());
            }
            selectuid = Suid.toString();
        }
        return selectuid;
    }

    class ViewHolder {
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_no)
        TextView tvPhoneNo;
        @BindView(R.id.ll_bg)
        LinearLayout llBG;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(MsStoreAskInfo info, int position) {
            tvName.setText("姓名："+StringUtil.getString(info.getStr_name()));
            tvPhoneNo.setText("电话："+StringUtil.getString(info.getStr_mobile()));

            // Alternates the row backgrounds: positions 0, 2, 4 get custom_list_bg and positions
            // 1, 3 get white.
            if ((position % 2) == 0) {
                llBG.setBackgroundResource(R.color.custom_list_bg);
            } else {
                llBG.setBackgroundResource(R.color.white);
            }
            // Recomputed on every bind, so a recycled row takes the selected state of its current
            // item, not the item it showed before.
            checkbox.setSelected(seletedItems.containsKey(info.getIng_uid()));
        }

    }
}
