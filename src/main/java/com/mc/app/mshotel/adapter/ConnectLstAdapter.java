/*
 * Adapter for guest-account rows on MasterConnectActivity, used in two modes chosen by type. In
 * mode 0 a row can offer an exit button, and in other modes it offers a join button. Both buttons
 * edit the activity's ylfst and dlfst lists directly, moving every record that shares the tapped
 * row's room number from one list to the other. They then call activity.updatelist() so the screen
 * reflects the move.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MasterConnectActivity;
import com.mc.app.mshotel.bean.ConnectBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectLstAdapter extends BaseAdapter {
    private List<ConnectBean> data;
    /**
     * Held as the concrete activity because the click handlers reach its ylfst and dlfst lists and
     * its updatelist method.
     */
    private MasterConnectActivity activity;
    /**
     * 0 selects the exit-button mode; any other value selects the join-button mode.
     */
    private int type;

    public ConnectLstAdapter(MasterConnectActivity activity,
                             List<ConnectBean> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    public void setData(List<ConnectBean> data) {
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

    class ViewHolder {
        TextView pkaccnt;
        TextView name;
        TextView sta;
        TextView roomno;
        Button btn_enter;

        /**
         * Views are looked up once per inflated row and kept in the holder, which getView stores
         * in the view's tag.
         */
        public ViewHolder(View view) {
            pkaccnt = (TextView) view.findViewById(R.id.pkaccnt);
            name = (TextView) view.findViewById(R.id.name);
            sta = (TextView) view.findViewById(R.id.sta);
            roomno = (TextView) view.findViewById(R.id.roomno);
            btn_enter = (Button) view.findViewById(R.id.btn_enter);
        }

        public void setView(final ConnectBean info, final int position) {
            pkaccnt.setText(StringUtil.getString(info.getStr_Pk_Accnt()));
            name.setText(StringUtil.getString(info.getStr_cusname()));
            sta.setText(StringUtil.getString(info.getStr_StaCN()));
            roomno.setText(StringUtil.getString(info.getStr_RoomNo()));
            if (type == 0) {
                // A remove flag of 0 hides the button with INVISIBLE, so the row keeps its layout
                // space but offers no exit.
                if (info.getRemoveFlag()==0) {
                    btn_enter.setVisibility(View.INVISIBLE);
                } else {
                    btn_enter.setVisibility(View.VISIBLE);
                    btn_enter.setText("退出");
                    btn_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String roomno = info.getStr_RoomNo();
                            List<ConnectBean> templist = new ArrayList<>();
                            // 同房号的记录从 ylfst 移到 dlfst
                            Iterator<ConnectBean> it = activity.ylfst.iterator();
                            // Removal goes through the iterator because deleting from ylfst while
                            // looping over it any other way would throw
                            // ConcurrentModificationException. Room numbers are compared after
                            // trimming, so "801 " matches "801" and both records move.
                            while (it.hasNext()) {
                                ConnectBean temp = it.next();
                                if (StringUtil.getString(temp.getStr_RoomNo()).trim()
                                        .equals(StringUtil.getString(info.getStr_RoomNo()).trim())) {
                                    activity.dlfst.add(temp);
                                    it.remove();
                                }
                            }

                            // Called after the whole loop so the activity refreshes once, with
                            // both lists already updated.
                            activity.updatelist();
                        }
                    });
                }
            } else {
                btn_enter.setText("加入");
                btn_enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String roomno = info.getStr_RoomNo();
                        List<ConnectBean> templist = new ArrayList<>();
                        // 同房号的记录从 dlfst 移到 ylfst
                        Iterator<ConnectBean> it = activity.dlfst.iterator();
                        while (it.hasNext()) {
                            ConnectBean temp = it.next();
                            if (StringUtil.getString(temp.getStr_RoomNo()).trim()
                                    .equals(StringUtil.getString(info.getStr_RoomNo()).trim())) {
                                // Records joining ylfst get remove flag 1 so that, when listed in
                                // mode 0, they show the exit button and can be moved back.
                                temp.setRemoveFlag(1);
                                activity.ylfst.add(temp);
                                it.remove();
                            }
                        }
                        activity.updatelist();
                    }
                });
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder vh = null;
        // Each row is rebuilt from the bean at that position; setView resets the texts and the
        // button listener for the recycled view.
        ConnectBean info = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_masterconnect, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.setView(info, position);

        return convertView;
    }

}
