/*
 * Shows a dialog that lists a caller-supplied list of customer records through ChoseVipAdapter,
 * with a close button that dismisses it. The constructor shows the dialog, then setData binds the
 * list and the button. The adapter also receives this dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ChoseVipAdapter;
import com.mc.app.mshotel.bean.SeachCustBean;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseVip
{
	private Activity activity;
	private AlertDialog dialog;
	Window window;
	Button btn_close;
	ChoseVipAdapter choseVipAdapter;
	List<SeachCustBean> vipCardBeans = new ArrayList<>();
	ListView viplist;

	public DialogChoseVip(Activity pactivity, List<SeachCustBean> vipCardBeans)
	{
		if (pactivity == null || pactivity.isFinishing())
		{
			return;
		}
		try
		{
			activity = pactivity;
			// The caller's list is stored and handed to the adapter in setData; nothing here loads
			// or refreshes it.
			this.vipCardBeans = vipCardBeans;
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_chose_vipcard, null);
			dialog = new AlertDialog.Builder(activity)
					.setView(view).create();
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			window = dialog.getWindow();
			// Views are looked up through window in setData, so the content must be set on it
			// first.
			window.setContentView(R.layout.dialog_chose_vipcard);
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

	public void setData()
	{
		choseVipAdapter = new ChoseVipAdapter(activity, this, vipCardBeans);
		viplist = window.findViewById(R.id.viplist);
		viplist.setAdapter(choseVipAdapter);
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
			// Dismissing is skipped while the activity is finishing, and exceptions are swallowed.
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
			// A dialog left null by an early constructor return makes this throw, and the catch
			// absorbs it.
			dialog.setCanceledOnTouchOutside(value);
		}
		catch (Exception e)
		{

		}

	}

}
