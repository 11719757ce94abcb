/*
 * Shows a search dialog over a room-status fragment where the user picks a room number, a room
 * type and a room status. On confirm it writes the choices into the fragment's qroomNo, qroomType
 * and qroomSta fields and asks the fragment to reload. The constructor builds and shows the
 * dialog, then setData binds the widgets and starts getRoomType, which fills the room-type spinner
 * once the server answers. Spinner entries are "code,label" strings, and only the code before the
 * first comma is passed on.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogRoomStatusSearch {
    /**
     * Set to null by dismiss, so later dismiss calls find nothing to close.
     */
    private AlertDialog dialog;
    private RoomStatusFragment fragment;
    public EditText etRoomNo;
    public Spinner etRoomType;
    public Spinner etRoomSta;
    private ArrayAdapter<String> arr_adapter;
    public Button btnOk;
    /**
     * A null fragment builds nothing and leaves every field null; any exception during setup is
     * printed, and the object may be left partly set up.
     */
    public DialogRoomStatusSearch(RoomStatusFragment fragment) {
        if (null != fragment) {
            try {
                this.fragment = fragment;
                View statusView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.dialog_roomstatus_search, null);
                dialog = new AlertDialog.Builder(this.fragment.getContext()).setView(statusView).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // setData finds its widgets in this window content, so this call has to come
                // before setData.
                window.setContentView(R.layout.dialog_roomstatus_search);
                window.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.tr));
                setData(window);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the widgets first, because the confirm handler and the room-type load both use them.
     */
    public void setData(Window window) {
        etRoomNo = (EditText) window.findViewById(R.id.et_roomNo);
        etRoomSta = (Spinner) window.findViewById(R.id.et_roomsta);
        etRoomType = (Spinner) window.findViewById(R.id.et_roomtype);
        btnOk = (Button) window.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler goes on only when ButtonUtil.isFastClick() returns true; otherwise
                // the click is ignored.
                if(!ButtonUtil.isFastClick()){
                    return;
                }
                fragment.qroomNo = etRoomNo.getText().toString();
                // Until getRoomType succeeds, the spinner has no adapter and this is null, which
                // the next line turns into an empty type.
                Object selRoomType = etRoomType.getSelectedItem();
                // Keeps the code before the first comma, so an entry like "A1,Double" gives "A1".
                // The leading entry starts with a comma, so its code is blank and qroomType
                // becomes "".
                List<String> roomType = Arrays.asList((selRoomType == null ? "" : selRoomType.toString()).trim().split(","));
                if(!StringUtil.isBlank(roomType.get(0))){
                    fragment.qroomType = roomType.get(0);
                }else{
                    fragment.qroomType = "";
                }
                // Uses the same first-field rule as room type, so an entry with an empty code sets
                // qroomSta to "".
                List<String> roomStaLst = Arrays.asList(etRoomSta.getSelectedItem().toString().trim().split(","));
                if(!StringUtil.isBlank(roomStaLst.get(0))){
                    fragment.qroomSta = roomStaLst.get(0);
                }else{
                    fragment.qroomSta = "";
                }
                // All three query fields are written before InitDataView runs, so the reload uses
                // this selection.
                fragment.InitDataView();
                dismiss();
            }
        });
        // Runs after etRoomType is bound, because the success callback sets the adapter on it.
        getRoomType();
    }

    /**
     * Any exception thrown while dismissing is swallowed.
     */
    public void dismiss(){
        try{
            if(null!=fragment && null!=dialog){
                dialog.dismiss();
                dialog=null;
            }
        }catch (Exception e){}
    }

    /**
     * Exceptions are caught and ignored, so a call made after dismiss has cleared dialog has no
     * effect.
     */
    public void setCanceledOnTouchOutside(boolean var){
        try{
            if(null!=fragment){
                dialog.setCanceledOnTouchOutside(var);
            }
        }catch (Exception e){}
    }

    /**
     * Requests the room types with Params.getParams(). The call runs on an I/O thread and the
     * result is delivered on the main thread, where the spinner can be updated.
     */
    public void getRoomType() {
        Api.getInstance().mApiService.GetRoomType(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomTypeInfo>>(fragment.getContext(), false) {
                    @Override
                    protected void onOverNext(List<RoomTypeInfo> t) {
                        // Each successful load builds a new adapter that replaces any earlier one.
                        arr_adapter= new ArrayAdapter<String>(fragment.getContext(), android.R.layout.simple_spinner_item,new ArrayList());
                        // The first entry has an empty code, so picking it clears the type filter.
                        arr_adapter.add(","+"全部");
                        for(int i=0;i<t.size();i++){
                            // Each type becomes "roomType,roomTypeName" so the confirm handler can
                            // split off the code.
                            arr_adapter.add(t.get(i).getRoomType().toString()+","+ t.get(i).getRoomTypeName().toString());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etRoomType.setAdapter(arr_adapter);
                        etRoomType.setOnItemSelectedListener(new SpinnerSelectedListener());
                    }
                    // On error nothing happens, and the spinner keeps whatever adapter it had, or
                    // none.
                    @Override
                    protected void onOverError(String t) {
                    }
                });
    }
}
