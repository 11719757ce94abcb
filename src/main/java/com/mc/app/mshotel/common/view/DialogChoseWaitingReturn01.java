/*
 * Shows the waiting-return list dialog for a CheckOutActivity. It reuses the layout of
 * DialogChoseWaitingReturn but uses ChoseReturn01Adapter. The constructor shows the dialog with
 * the caller's list for one masterid. setData attaches the adapter, which also gets this dialog
 * and the masterid, and update reloads the rows for that masterid. Unlike the AccountDealActivity
 * variant, update does not refresh the host activity.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.adapter.ChoseReturn01Adapter;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseWaitingReturn01
{
	private CheckOutActivity activity;
	private AlertDialog dialog;
	Window window;
	Button btn_close;
	ChoseReturn01Adapter choseReturnAdapter;
	List<WaitingReturnBean> waitingReturnBeans = new ArrayList<>();
	ListView returnlist;
	/**
	 * Stored for update, which sends it as the request parameter.
	 */
	String masterid;


	public DialogChoseWaitingReturn01(CheckOutActivity pactivity, List<WaitingReturnBean> pwaitingReturnBeans, String masterid)
	{
		if (pactivity == null || pactivity.isFinishing())
		{
			return;
		}
		try
		{
			activity = pactivity;
			this.masterid = masterid;
			waitingReturnBeans = pwaitingReturnBeans;
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_chose_waitingreturn, null);
			dialog = new AlertDialog.Builder(activity)
					.setView(view).create();
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			window = dialog.getWindow();
			// Views are found through window in setData, so the layout is set on it before that
			// call.
			window.setContentView(R.layout.dialog_chose_waitingreturn);
			window.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.tr));
			setData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void show()
	{
		if (dialog != null)
		{
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	/**
	 * Replaces the adapter's rows with a new server list for the stored masterid.
	 */
	public void update()
	{
		Api.getInstance().mApiService
				.GetWaitingReturnList(
						Params.getWaitingReturnListParams(String.valueOf(masterid)))
				.compose(RxSubscribeThread.<List<WaitingReturnBean>> ioAndMain())
				.subscribe(new RxSubscribeProgress<List<WaitingReturnBean>>(activity,
						false)
				{
					@Override
					protected void onOverError(String message)
					{
						activity.showToast(message);
					}

					@Override
					protected void onOverNext(List<WaitingReturnBean> data)
					{
						// Null keeps the old rows and shows a fixed error toast. Any non-null
						// list, even an empty one, is handed to the adapter.
						if (data != null)
						{
							choseReturnAdapter.setData(data);
						}
						else
						{
							activity.showToast("查询出错");
						}
					}

				});
	}

	public void setData()
	{
		choseReturnAdapter = new ChoseReturn01Adapter(activity, this, waitingReturnBeans, masterid);
		returnlist = window.findViewById(R.id.returnlist);
		returnlist.setAdapter(choseReturnAdapter);
		btn_close = window.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener()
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
			// Skipped while the activity is finishing, and exceptions from dismissing are
			// swallowed.
			if (activity != null && activity.isFinishing())
			{
				return;
			}
			if (dialog != null)
			{
				dialog.dismiss();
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
			// If the constructor returned early, dialog is null and the exception here is caught
			// and ignored.
			dialog.setCanceledOnTouchOutside(value);
		}
		catch (Exception e)
		{

		}
	}

}
