/*
 * Shows one room's number, type, price and type text from a PublicRoomInfo, and lets the user type
 * an extra amount for it. The room object comes from getInstance, or from the arguments after the
 * system recreates the fragment. getValue writes the typed amount into that same object and
 * returns it.
 */
package com.mc.app.mshotel.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.PublicRoomInfo;
import com.mc.app.mshotel.common.util.StringUtil;

public class ItemFragment extends Fragment {
    private StringBuffer sb;
    public TextView tv_roomno;
    public TextView tv_roomtype;
    public TextView tv_price;
    public EditText et_jiangli;
    public TextView tv_ingtype;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // The field is null only when the system built the fragment without getInstance; in that
        // case the copy saved under "item" is used.
        if (publicRoomInfo == null) publicRoomInfo = (PublicRoomInfo) getArguments().getSerializable("item");
        setView(view);
        return view;
    }

    private PublicRoomInfo publicRoomInfo;

    /**
     * The item is held in a field and kept in arguments too, so a fragment recreated by the system
     * shows a copy of it.
     */
    public static ItemFragment getInstance(PublicRoomInfo item) {
        ItemFragment itemFragment = new ItemFragment();
        itemFragment.publicRoomInfo = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        itemFragment.setArguments(args);
        return itemFragment;
    }

    /**
     * Binds the public view fields and fills the read-only texts; the amount field keeps whatever
     * the layout gives it.
     */
    private void setView(View view) {
        tv_roomno = (TextView) view.findViewById(R.id.tv_roomno);
        tv_roomtype = (TextView) view.findViewById(R.id.tv_roomtype);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        et_jiangli = (EditText) view.findViewById(R.id.et_jiangli);
        tv_ingtype = (TextView) view.findViewById(R.id.tv_ingtype);
        tv_roomno.setText(publicRoomInfo.getRoomno());
        tv_roomtype.setText(publicRoomInfo.getRoomTypeName());
        tv_price.setText(publicRoomInfo.getRoommoney());
        tv_ingtype.setText(publicRoomInfo.getStrType());
    }

    public PublicRoomInfo getValue(){
        // Must run after onCreateView has bound et_jiangli. An entry that StringUtil.isBlank
        // judges blank is stored as "0"; any other entry is stored as typed, so "50" stays "50".
        // The returned object is the one this fragment holds, so each call overwrites the amount
        // stored before.
        publicRoomInfo.setAddmoney(StringUtil.isBlank(et_jiangli.getText().toString())?"0":""+et_jiangli.getText());
        return publicRoomInfo;
    }
}
