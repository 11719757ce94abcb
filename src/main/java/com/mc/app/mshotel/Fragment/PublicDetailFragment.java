/*
 * Shows one OrderClearInfo record in the order-detail layout: its room number, room type, price,
 * added price and status name. getInstance stores the record before the fragment is attached.
 * setView copies the record's fields into the text views. getValue hands the same record back, so
 * a caller can tell which record a page holds. The four buttons are public fields and get no
 * handlers here.
 */
package com.mc.app.mshotel.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.OrderClearInfo;

import java.util.ArrayList;

/**
 * Built on the framework android.app.Fragment, not the support-library Fragment used by the other
 * two fragments here.
 */
public class PublicDetailFragment extends Fragment {
    public TextView tv_roomno, tv_price, tv_jiangli, tv_roomtype, tv_sta;
    private ArrayList<TextView> list;
    public Button btn_detail, btn_check, btn_nocheck, btn_reason;
    private OrderClearInfo Info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        setView(view);
        return view;

    }

    /**
     * Keeps the record in a plain field, not in the arguments bundle, so only fragments made by
     * this method carry it.
     */
    public static PublicDetailFragment getInstance(OrderClearInfo Info) {
        PublicDetailFragment itemFragment = new PublicDetailFragment();
        itemFragment.Info = Info;
        return itemFragment;
    }

    private void setView(View view) {
        list = new ArrayList<>();
        tv_roomno = (TextView) view.findViewById(R.id.tv_roomno);
        tv_roomtype = (TextView) view.findViewById(R.id.tv_roomtype);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_jiangli = (TextView) view.findViewById(R.id.tv_jiangli);
        tv_sta = (TextView) view.findViewById(R.id.tv_sta);
        btn_detail = (Button) view.findViewById(R.id.btn_detail);
        btn_check = (Button) view.findViewById(R.id.btn_check);
        btn_nocheck = (Button) view.findViewById(R.id.btn_nocheck);
        btn_reason = (Button) view.findViewById(R.id.btn_reason);
        // A fragment recreated by the system has no record, so its texts are left as they are.
        if (Info == null) {
            return;
        }
        tv_roomno.setText(Info.getRoomNo());
        tv_roomtype.setText(Info.getRoomType());
        tv_price.setText(Info.getRoomPrice());
        tv_jiangli.setText(Info.getRoomAddPrice());
        tv_sta.setText(Info.getRoomStaName());
    }

    /**
     * Returns the record given to getInstance, or null for a fragment built any other way.
     */
    public OrderClearInfo getValue() {
        return Info;
    }
}
