/*
 * Shows the consent dialog on the login screen, rendering the user-agreement and privacy-policy
 * text with tappable links. The constructor shows the dialog at once and then binds its buttons in
 * setData. Agreeing stores the consent flag through SPerfUtil and closes the dialog. Declining
 * finishes the login activity and ends the process.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.LoginActivity;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;

public class DialogAgree  {
	private LoginActivity parentActivity;

	private AlertDialog dialog;
	public Button btn_save;
	public Button btn_close;
	public TextView html;
	/**
	 * Kept so setData can look up its views in the content set on this window.
	 */
	Window window ;
	public DialogAgree(LoginActivity parentActivity) {
		if (parentActivity == null) {
			return;
		}
		try {
			if (!parentActivity.isFinishing()) {
				this.parentActivity = parentActivity;

				View view = LayoutInflater.from(parentActivity).inflate(R.layout.dialog_agree,null);
				dialog = new AlertDialog.Builder(parentActivity).setView(view).create();
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();

				window=dialog.getWindow();
				window.setContentView(R.layout.dialog_agree);
				window.setBackgroundDrawable(parentActivity.getResources().getDrawable(R.drawable.tr));
				setData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Reopens the same dialog, which dismiss keeps, but unlike the constructor it stops outside
	 * touches from closing it.
	 */
	public void show() {
		if (dialog != null) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	public void setData() {
		html= (TextView) window.findViewById(R.id.html);
		btn_save = (Button) window.findViewById(R.id.btn_save);
		btn_close = (Button) window.findViewById(R.id.btn_close);
		String htmltext="欢迎您使用移动客房," +
				"请充分阅读《<a href='http://docs.example:8504/APP-Agree.html'>用户协议</a>》和《<a href='http://docs.example:8504/APP-Privacy.html'>隐私政策</a>》" +
				"点击\"同意并继续\"按钮代表您已经同意前述协议及以下列约定:" +
				"为了给您提供浏览服务和保障帐号安全，我们会申请系统权限收集设备信息;" +
				"为了给您提供服务,我们会申请系统存储权限.";
		// Html.fromHtml turns the anchor tags into link spans, and LinkMovementMethod makes them
		// respond to taps.
		CharSequence charSequence = Html.fromHtml(htmltext);
		html.setText(charSequence);
		html.setMovementMethod(LinkMovementMethod.getInstance());

		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ButtonUtil.isFastClick()) {
					return;
				}
				// Stores 1 as the agreement flag before closing, so consent is saved even though
				// the dialog simply disappears.
				SPerfUtil.setIsagree(1);
				dismiss();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ButtonUtil.isFastClick()) {
					return;
				}
				// Finishing the activity and then calling System.exit(0) ends the whole process,
				// so declining leaves the app closed.
				parentActivity.finish();
				System.exit(0);
			}
		});
	}

	/**
	 * The dialog reference is kept, so show can display it again.
	 */
	public void dismiss() {
		try {
			if (parentActivity != null && !parentActivity.isFinishing()) {
				if (dialog != null) {
					dialog.dismiss();

				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Assumes the dialog exists; if it does not, the exception is swallowed.
	 */
	public void setCanceledOnTouchOutside(boolean isClose) {
		try {
			if (parentActivity != null && !parentActivity.isFinishing()) {
				dialog.setCanceledOnTouchOutside(isClose);
			}
		} catch (Exception e) {

		}
	}
}
