/*
 * Lists the room items that the server returns for one room number, with 2 as the second argument
 * of the room-item request, shown through a ConsumableSupplementAdapter. newInstance stores the
 * room number on a field and in the arguments. onCreateView restores it and the context when they
 * are absent, builds the adapter over itemList and starts the request. A success replaces the
 * adapter's data; a failure does nothing.
 */
package com.mc.app.mshotel.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ConsumableSupplementAdapter;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.List;

public class GoodsSuppleFragment extends Fragment {


    public List<RoomItemSuppleInfo> itemList = new ArrayList<RoomItemSuppleInfo>();
    public ConsumableSupplementAdapter adapter;
    ListView mListView;
    public String roomNo;
    public Context context;
    public Toast toast;

    /**
     * Stores the room number both directly and in the arguments under "roomNo", the key that
     * onCreateView reads back for a fragment the system recreated.
     */
    public static GoodsSuppleFragment newInstance(String roomNo, Context context) {
        GoodsSuppleFragment f = new GoodsSuppleFragment();
        f.roomNo=roomNo;
        f.context=context;
        Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        f.setArguments(args);
        return  f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_consumable_supplement, container, false);
        mListView = (ListView) view.findViewById(R.id.goodslist);
        // A recreated fragment has no roomNo set, so it is read from the arguments, and the
        // activity takes the place of a missing context.
        if (roomNo == null && getArguments() != null) roomNo = getArguments().getString("roomNo");
        if (context == null) context = getActivity();
        adapter = new ConsumableSupplementAdapter(context, itemList,this);
        mListView.setAdapter(adapter);
        // Runs on every view creation, so returning to this fragment reloads the list.
        updateWebData();
        return  view;
    }

    public void updateWebData(){
        // Argument 2 selects this fragment's items. roomNo must already be set, either by
        // newInstance or from the arguments.
        Api.getInstance().mApiService.GetRoomItem(Params.getGetRoomItemParams(roomNo,2))
                .compose(RxSubscribeThread.<List<RoomItemSuppleInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomItemSuppleInfo>>(getActivity(),false) {

                    @Override
                    protected void onOverNext(List<RoomItemSuppleInfo> t) {
                        adapter.setData(t);
                    }

                    @Override
                    protected void onOverError(String msg) {

                    }
                });
    }

    public void showToast(String msg) {
        // Makes a new toast on each call and keeps it in the toast field; context must be set
        // first.
        toast = Toast.makeText(context, msg, 0);
        toast.show();
    }



}
