/*
 * Shows a list of dish items in a dialog and saves their quantities back to the server. The
 * constructor builds and shows the window and immediately calls setData, which attaches an
 * ItemDishAdapter over the caller's list and wires the close and save buttons. saveData turns each
 * ItemDishBean into an ItemToAccAdjustBean carrying its dish id and ing_number, and sends them
 * with setnumber. On success it closes the dialog and, when the context is an AccountDealActivity,
 * refreshes that activity's data.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.adapter.ItemDishAdapter;
import com.mc.app.mshotel.bean.ItemDishBean;
import com.mc.app.mshotel.bean.ItemToAccAdjustBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.List;

public class DialogItemDish {
    private AlertDialog dialog;
    private Context context;
    ItemDishAdapter itemDishAdapter;
    ListView itemlist;
    /**
     * The constructor replaces this with the caller's list, so the adapter and saveData work on
     * the same list object.
     */
    List<ItemDishBean> itemDishBeans=new ArrayList<>();
    Button btn_save,btn_close;
    Window window;
    /**
     * Passed unchanged to the save request along with the items.
     */
    String setnumber;
    public DialogItemDish(Context context,List<ItemDishBean> itemDishBeans,String setnumber) {
        try {
            if (context != null ) {
                this.context=context;
                this.itemDishBeans=itemDishBeans;
                this.setnumber=setnumber;
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_dish, null);
                dialog = new AlertDialog.Builder(context).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                window.setContentView(R.layout.dialog_item_dish);
                window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tr));
                // setData runs only when the window was created, since it looks up views through
                // window.
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-shows the dialog after it was closed; dismiss here does not clear dialog, so reopening
     * works.
     */
    public void show(){
        if (dialog!=null){
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData(){
        // The adapter receives this dialog as well as the shared list.
        itemDishAdapter=new ItemDishAdapter(context,this,itemDishBeans);
        itemlist=(ListView)window.findViewById(R.id.itemlist);
        itemlist.setAdapter(itemDishAdapter);

        btn_save=(Button)window.findViewById(R.id.btn_save);
        btn_close=(Button)window.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

    }

    public void saveData(){
        List<ItemToAccAdjustBean> items=new ArrayList<ItemToAccAdjustBean>();
        // Each bean becomes one request item with its dish id and ing_number; an empty list still
        // sends the request.
        for (ItemDishBean temp:itemDishBeans) {
            ItemToAccAdjustBean item= new ItemToAccAdjustBean();
            item.Ing_Item_DishID=temp.getIng_Item_DishID();
            item.dec_number=temp.ing_number;
            items.add(item);
        }
        Api.getInstance().mApiService.ItemToAccAdjust(Params.getItemToAccAdjustParams(setnumber,items))
                .compose(RxSubscribeThread.<Object>ioAndMainByFlag())
                .subscribe(new RxSubscribeProgress<Object>(context, false) {
                    @Override
                    protected void onOverNext(Object result) {
                        Toast t = Toast.makeText(context, "修改成功", 0);
                        t.show();
                        dismiss();
                        // Refresh happens only when the dialog was opened from an
                        // AccountDealActivity; other contexts just get the toast and the close.
                        if(context instanceof AccountDealActivity)
                            ((AccountDealActivity) context).searchData();
                    }

                    @Override
                    protected void onOverError(String message) {
                        Toast t = Toast.makeText(context, message, 0);
                        t.show();

                    }
                });
    }

    /**
     * Leaves dialog set so show() can reopen it; any exception from dismissing is swallowed.
     */
    public void dismiss(){
        try {
            if (context != null && dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public void setCanceledOnTouchOutside(boolean flag){
        try {
            if (context != null ) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {

        }
    }

}
