/*
 * Lists the room items that the server returns for one room number, with 1 as the second argument
 * of the room-item request. It uses the same layout and list id as the other room-item fragments
 * here. onCreateView restores the room number and context when needed, attaches a
 * DefectiveArticlesAdapter over itemList and starts the request. A successful result goes to the
 * adapter's setData; a failure is ignored and the list stays as it was.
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
import com.mc.app.mshotel.adapter.DefectiveArticlesAdapter;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.ArrayList;
import java.util.List;

public class DefectiveArticlesFragment extends Fragment {


    /**
     * Starts empty and is given to the adapter when it is built; the rows that are loaded reach
     * the adapter through setData.
     */
    public List<RoomItemSuppleInfo> itemList = new ArrayList<RoomItemSuppleInfo>();
    public DefectiveArticlesAdapter adapter;
    ListView mListView;
    public String roomNo;
    public Context context;

    /**
     * The fields are set directly; the room number is kept in the arguments too, so a fragment that
     * the system recreates reads it back and takes its activity as the context.
     */
    public static DefectiveArticlesFragment newInstance(String roomNo, Context context) {
        DefectiveArticlesFragment f = new DefectiveArticlesFragment();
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
        // A fragment the system recreated has no roomNo field set, so the value saved under
        // "roomNo" is used instead.
        if (roomNo == null && getArguments() != null) roomNo = getArguments().getString("roomNo");
        if (context == null) context = getActivity();
        // A new adapter is built on every view creation, so nothing it holds survives leaving the
        // fragment and coming back.
        adapter = new DefectiveArticlesAdapter(context, itemList,this);
        mListView.setAdapter(adapter);
        // Called from onCreateView, so the list is reloaded each time the view is rebuilt.
        updateWebData();
        return  view;
    }

    public void updateWebData(){
        // Argument 1 here, 2 in GoodsSuppleFragment and 3 in ClothFragment; the request is
        // otherwise the same.
        Api.getInstance().mApiService.GetRoomItem(Params.getGetRoomItemParams(roomNo,1))
                .compose(RxSubscribeThread.<List<RoomItemSuppleInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomItemSuppleInfo>>(getActivity(),false) {

                    @Override
                    protected void onOverNext(List<RoomItemSuppleInfo> t) {
                        adapter.setData(t);
                    }

                    @Override
                    protected void onOverError(String msg) {}
                });
    }
}
