/*
 * Shows a dialog listing waiting-return records for one masterid, bound to an AccountDealActivity.
 * The constructor shows the dialog with the caller's list. setData attaches ChoseReturnAdapter,
 * which receives this dialog and the masterid. update refreshes both the activity, through its
 * searchData, and the dialog's list, from a new request for the same masterid.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.adapter.ChoseReturnAdapter;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseWaitingReturn
{
	private AccountDealActivity activity;
	private AlertDialog dialog;
	Window window;
	Button btn_close;
	ChoseReturnAdapter choseReturnAdapter;
	List<WaitingReturnBean> waitingReturnBeans = new ArrayList<>();
	ListView returnlist;
	/**
	 * Key sent with each refresh request, kept from the constructor.
	 */
	String masterid;

	public DialogChoseWaitingReturn(AccountDealActivity pactivity, List<WaitingReturnBean> pwaitingReturnBeans, String masterid)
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
			// setData looks views up through window, so the content has to be set here first.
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
	 * The activity's searchData is called before the list request is sent, so the host view and
	 * this list are refreshed together.
	 */
	public void update()
	{
		activity.searchData();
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
						// A null response keeps the current rows and shows a fixed error toast.
						// Any non-null list, even an empty one, is handed to the adapter.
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
		// Besides the initial rows, the adapter gets the dialog itself and the masterid.
		choseReturnAdapter = new ChoseReturnAdapter(activity, this, waitingReturnBeans, masterid);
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
			// Nothing is dismissed while the activity is finishing, and errors are swallowed.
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
			// With dialog null after an early constructor return this throws, and the catch
			// ignores it.
			dialog.setCanceledOnTouchOutside(value);
		}
		catch (Exception e)
		{

		}

	}

}
