/*
 * Shows a detail dialog for a PublishOrderDetailActivity: a grid of pictures from a PicUrl list, a
 * description text and a title chosen by type. The constructor stores the inputs, shows the dialog
 * and passes its window to setData. setData binds the grid, sets both texts and wires the return
 * button to dismiss.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.adapter.ListViewAdapter;
import com.mc.app.mshotel.bean.PicUrl;

import java.util.List;

public class DialogClearDetail
{

    private PublishOrderDetailActivity activity;
    private AlertDialog dialog;
    GridView listview;
    public Button btnReturn;
    public TextView tvTltie;
	public TextView tvMark;
    ListViewAdapter adapter;
    View view;
    int type = 0;
    List<PicUrl> orderClearInfo;
	String description;

    public DialogClearDetail(PublishOrderDetailActivity pactivity, List<PicUrl> plist,String pdescription,int ptype)
    {
        if (pactivity == null || pactivity.isFinishing())
        {
            return;
        }
        try
        {
            activity = pactivity;
            type = ptype;
			description=pdescription;
            orderClearInfo = plist;
            view = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_clear_detail, null);
            dialog = new AlertDialog.Builder(activity)
                    .setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            // The views in setData are looked up through this window, so the layout must be set on
            // it before that call.
            window.setContentView(R.layout.dialog_clear_detail);
            window.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.tr));
            setData(window);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setData(Window window)
    {
        listview = window.findViewById(R.id.gridView);
		tvMark = window.findViewById(R.id.tv_mark);
		tvTltie = window.findViewById(R.id.tv_tltie);
        adapter = new ListViewAdapter(activity, orderClearInfo);
        listview.setAdapter(adapter);
        tvMark.setText(description);
        // Only exactly 0 picks the first fixed title; negative and other positive values all get
        // the second.
        if(type==0) {
        	tvTltie.setText("打扫详情");
		}
		else {
        	tvTltie.setText("不通过理由");
		}
        btnReturn = window.findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    public void dismiss()
    {
        try
        {
            // While the activity is finishing, the dialog is not dismissed and the field is not
            // cleared.
            if (activity != null && activity.isFinishing())
            {
                return;
            }
            if (dialog != null)
            {
                dialog.dismiss();
                // Clearing the field makes a second dismiss do nothing, since the null check above
                // then fails.
                dialog = null;
            }
        }
        catch (Exception e)
        {

        }
    }

    public void setCanceledOnTouchOutside(boolean value)
    {
        try
        {
            if (activity != null && activity.isFinishing())
            {
                return;
            }
            // After dismiss, or after an early constructor return, dialog is null and this throws;
            // the catch ignores it.
            dialog.setCanceledOnTouchOutside(value);
        }
        catch (Exception e)
        {

        }
    }

}
