/*
 * Shows in a list the room items that the server returns for one room number, with 3 passed as the
 * second argument of the room-item request. newInstance stores the room number on a field and in
 * the arguments. onCreateView restores it when it is missing, builds the adapter over itemList and
 * starts the request. A successful result replaces the adapter's data on the main thread, and a
 * failure shows its message in a toast.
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
import com.mc.app.mshotel.adapter.ClothAdapter;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.List;

public class ClothFragment extends Fragment {


    /**
     * Starts empty and is given to the adapter when it is built; the rows that are loaded reach
     * the adapter through setData, not through this field.
     */
    public List<RoomItemSuppleInfo> itemList = new ArrayList<RoomItemSuppleInfo>();
    public ClothAdapter adapter;
    ListView mListView;
    public String roomNo;
    public Context context;
    /**
     * Holds the toast most recently made by showToast.
     */
    public Toast toast;

    /**
     * The room number and context are set on fields; the room number is kept in the arguments too,
     * so a fragment that the system recreates reads it back and takes its activity as the context.
     */
    public static ClothFragment newInstance(String roomNo, Context context) {
        ClothFragment f = new ClothFragment();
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
        if (roomNo == null && getArguments() != null) roomNo = getArguments().getString("roomNo");
        if (context == null) context = getActivity();
        adapter = new ClothAdapter(context, itemList,this);
        mListView.setAdapter(adapter);
        // Runs on every view creation, so leaving this fragment and coming back reloads the list
        // from the server.
        updateWebData();
        return  view;
    }

    public void updateWebData(){
        // The second argument, 3, is the only thing that sets this request apart from the ones in
        // DefectiveArticlesFragment (1) and GoodsSuppleFragment (2). roomNo must already be set,
        // either by newInstance or from the arguments.
        Api.getInstance().mApiService.GetRoomItem(Params.getGetRoomItemParams(roomNo,3))
                .compose(RxSubscribeThread.<List<RoomItemSuppleInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomItemSuppleInfo>>(getActivity(),false) {

                    @Override
                    protected void onOverNext(List<RoomItemSuppleInfo> t) {
                        adapter.setData(t);
                    }

                    @Override
                    protected void onOverError(String msg) {
                        // Failures are shown to the user here, while the two sibling fragments
                        // ignore them.
                        showToast(msg);
                    }
                });
    }

    public void showToast(String msg) {
        // Uses the context field, so newInstance or onCreateView must have set it before this is
        // called.
        toast = Toast.makeText(context, msg, 0);
        toast.show();
    }



}
