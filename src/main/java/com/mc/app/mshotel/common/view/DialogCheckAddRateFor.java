/*
 * Shows a dialog where the operator picks an extra charge: full day, half day or none, with the
 * two amounts taken from the CheckAddRateInfo. If the choice equals the info's default add type,
 * the charge is posted at once through AccCheckIn. Otherwise an operator must be picked from a
 * spinner, filled by GetUsersWithAddRate, and their password must pass VerifyPwd before the same
 * post runs. The radio listener sets type and the spinner listener sets lngUserID, and the OK
 * handler reads both. On success the activity reloads its data, the dialog closes, and _optype may
 * chain into a settle or temporary-loss action.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.UserBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogCheckAddRateFor {
	
	private AccountDealActivity activity;
	private AlertDialog dialog;
	Window window;
	CheckAddRateInfo addInfo;
	/**
	 * 1 chains into btnSettleClick and 2 into btnTemporaryLossesClick after a successful post; any
	 * other value chains nothing.
	 */
	int _optype=0;
	/**
	 * 0 means no extra charge, 1 full day, 2 half day; set only in selectRadioButton and compared
	 * as text with the default add type.
	 */
	int type;

	RadioButton rbAll,rbMiddle,rbNo;
	RadioGroup radioGroup;
	
	Button btnOk;
	
	LinearLayout layout_user,layout_pwd;
	Spinner et_user;
	EditText et_pwd;

	private ArrayAdapter<String> user_adapter;
	List<UserBean> userBeans=new ArrayList<>();
	/**
	 * Stays empty until a spinner item is selected; the OK handler refuses to verify while it is
	 * empty.
	 */
	String lngUserID="";

	public DialogCheckAddRateFor(AccountDealActivity _activity,CheckAddRateInfo _addInfo,int optype) {
		// An early return leaves dialog null; dismiss checks for null, and
		// setCanceledOnTouchOutside is wrapped in a try/catch.
		if(_activity == null||_activity.isFinishing()){	return; }
		try {
			activity = _activity;
			addInfo = _addInfo;
			_optype=optype;
			View view=LayoutInflater.from(activity).inflate(R.layout.dialog_check_addrate, null);
			dialog = new AlertDialog.Builder(activity).setView(view).create();
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			window = dialog.getWindow();
			// setData looks up every view through this window, so the content view must be set
			// before setData runs.
			window.setContentView(R.layout.dialog_check_addrate);
			window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
			setData();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
	public void setData(){
		rbAll=(RadioButton)window.findViewById(R.id.rb_all);
		rbMiddle=(RadioButton)window.findViewById(R.id.rb_middle);
		rbNo=(RadioButton)window.findViewById(R.id.rb_no);
		radioGroup=(RadioGroup) window.findViewById(R.id.radioGroup);
		btnOk=(Button)window.findViewById(R.id.btn_ok);

		layout_user=window.findViewById(R.id.layout_user);
		layout_pwd=window.findViewById(R.id.layout_pwd);
		et_user=window.findViewById(R.id.et_user);
		et_pwd=window.findViewById(R.id.et_pwd);
		
		// Registered before the default is checked below, so checking the default runs
		// selectRadioButton, which sets type and the visibility of the operator fields.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton)window.findViewById(radioGroup.getCheckedRadioButtonId());
				selectRadioButton(rb);
			}
		});	
		rbAll.setText("全天,金额:"+addInfo.getAllMoney());
		rbMiddle.setText("半天,金额:"+addInfo.getHalfMoney());
		// A default other than "0", "1" or "2" checks no button, so type keeps its initial 0.
		switch(addInfo.getDefaultAddType()) {
			case "0":
				rbNo.setChecked(true);
				break;
			case "1":
				rbAll.setChecked(true);
				break;
			case "2":
				rbMiddle.setChecked(true);
				break;
		}
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//防止快速点击
				if(!ButtonUtil.isFastClick()){
					return;
				}
				// Example: default "2" and half day chosen gives type 2, and "2" equals "2", so no
				// operator or password is needed.
				if(String.valueOf(type).equals(addInfo.getDefaultAddType())){
					//无需验证
					BigDecimal price= BigDecimal.ZERO;
					// The master ID must be integer text for parseInt to succeed.
					int masterid=Integer.parseInt(addInfo.getMasterID());
					String new_PcCode;
					if(type == 1){
						new_PcCode= addInfo.getPcCode();
						// The amount text is parsed as a double and then wrapped, so "88.5"
						// becomes 88.5.
						price=BigDecimal.valueOf(Double.parseDouble(addInfo.getAllMoney()));
					}else if(type==2){
						new_PcCode=addInfo.getHalfPcCode();
						price=BigDecimal.valueOf(Double.parseDouble(addInfo.getHalfMoney()));
					}else{
						//选择了不加价
						new_PcCode=addInfo.getHalfPcCode();
					}
					// Only a negative amount is rejected; zero passes this check.
					if(price.doubleValue()<0){
						activity.showToast("加收的价格不能为零");
						return;
					}
					Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(String.valueOf(masterid), new_PcCode, price, "")).compose(RxSubscribeThread.ioAndMain())
							.subscribe(new RxSubscribeProgress<String>(activity, false) {
								@Override
								protected void onOverNext(String json) {
									activity.showToast("入账成功");
									activity.searchData();
									DialogCheckAddRateFor.this.dismiss();
									if(_optype == 1){
										activity.btnSettleClick();
									}else if(_optype==2){
										activity.btnTemporaryLossesClick();
									}

								}
								@Override
								protected void onOverError(String json) {
									activity.showToast(json);
								}
							});

				}else{
					// Any choice that differs from the default needs a selected operator and then
					// a password.
					if(lngUserID ==null||lngUserID.equals("")){
						activity.showToast("请选择操作员");
						return;
					}
					String pwd=et_pwd.getText().toString();
					if(pwd ==null||pwd.trim().equals("")){
						activity.showToast("请输入密码");
						return;
					}
					//验证密码
					Api.getInstance().mApiService.VerifyPwd(Params.getVerifyPwdParams(lngUserID, pwd)).compose(RxSubscribeThread.ioAndMain())
							.subscribe(new RxSubscribeProgress<Object>(activity, false) {
								@Override
								protected void onOverNext(Object json) {
										// Repeats the code and price selection from the
										// no-verification branch; a change to one branch has to be
										// made in the other as well.
										BigDecimal price= BigDecimal.ZERO;
										int masterid=Integer.parseInt(addInfo.getMasterID());
										String new_PcCode;
										if(type == 1){
											new_PcCode= addInfo.getPcCode();
											price=BigDecimal.valueOf(Double.parseDouble(addInfo.getAllMoney()));
										}else if(type==2){
											new_PcCode=addInfo.getHalfPcCode();
											price=BigDecimal.valueOf(Double.parseDouble(addInfo.getHalfMoney()));
										}else{
											//选择了不加价
											new_PcCode=addInfo.getHalfPcCode();
										}
										if(price.doubleValue()<0){
											activity.showToast("加收的价格不能小于零");
											return;
										}
										Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(String.valueOf(masterid), new_PcCode, price, "")).compose(RxSubscribeThread.ioAndMain())
												.subscribe(new RxSubscribeProgress<String>(activity, false) {
													@Override
													protected void onOverNext(String json) {
														// The dialog closes before the data reload and the
														// chained action.
														DialogCheckAddRateFor.this.dismiss();
														activity.showToast("入账成功");
														activity.searchData();
														if(_optype == 1){
															activity.btnSettleClick();
														}else if(_optype==2){
															activity.btnTemporaryLossesClick();
														}
													}
													@Override
													protected void onOverError(String json) {
														activity.showToast(json);
													}
												});
								}
								@Override
								protected void onOverError(String json) {
									activity.showToast(json);
								}
							});
					
				}
			}
		});
		
		getUser();

		
	}
	
	private void getUser(){
		// The spinner is filled asynchronously, so lngUserID stays empty until this returns and an
		// item is selected.
		Api.getInstance().mApiService.GetUsersWithAddRate((Params.getParams())).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<UserBean>>(activity, false) {
			@Override
			protected void onOverNext(List<UserBean> list) {
				userBeans=list;
				// Built over a new ArrayList so that add can grow it one name at a time.
				user_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
				for(int i=0;i<list.size();i++){
					// Names are added in list order, so a spinner position is also an index into
					// userBeans.
					user_adapter.add(list.get(i).getStr_UserName());
				}
				user_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				et_user.setAdapter(user_adapter);
				et_user.setOnItemSelectedListener(new SpinnerSelectedListener(){
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						// The spinner position indexes userBeans directly to get the selected
						// operator's ID.
						UserBean info=userBeans.get(arg2);
						lngUserID=info.getIng_pk_UID();
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}

			@Override
			protected void onOverError(String message) {
				activity.showToast(message);
			}
		});
	}
	/**
	 * Sets type from the checked button. It hides the operator and password rows only when the
	 * choice equals the default add type, and shows them otherwise. Example: default "1" with half
	 * day chosen shows them.
	 */
	private void selectRadioButton(RadioButton rb) {
		switch (rb.getId()) {
			case R.id.rb_all://全天
				type=1;
				switch(addInfo.getDefaultAddType()) {
					case "0":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
					case "1":
						layout_user.setVisibility(View.GONE);
						layout_pwd.setVisibility(View.GONE);
						break;
					case "2":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
				}
				break;
			case R.id.rb_middle://半天
				type=2;
				switch(addInfo.getDefaultAddType()) {
					case "0":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
					case "1":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
					case "2":
						layout_user.setVisibility(View.GONE);
						layout_pwd.setVisibility(View.GONE);
						break;
				}
				break;
		case R.id.rb_no://无加价
				type=0;
				switch(addInfo.getDefaultAddType()) {
					case "0":
						layout_user.setVisibility(View.GONE);
						layout_pwd.setVisibility(View.GONE);
						break;
					case "1":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
					case "2":
						layout_user.setVisibility(View.VISIBLE);
						layout_pwd.setVisibility(View.VISIBLE);
						break;
				}
			break;
		// A button other than the three known ones leaves type and both rows unchanged.
		default:
			break;
		}
	}
	
	/**
	 * Does nothing once the activity is finishing. It clears dialog after closing it, so a second
	 * call is a no-op, and it swallows any exception.
	 */
	public void dismiss(){
		try {
			if(activity == null ||activity.isFinishing()){return;}
			if(dialog != null){
				dialog.dismiss();
				dialog = null;
			}
		} catch (Exception e) {}
	}
	/**
	 * Does nothing once the activity is finishing, and any exception is swallowed.
	 */
	public void setCanceledOnTouchOutside(boolean cancel){
		try {
			if(activity == null ||activity.isFinishing()){return;}
			dialog.setCanceledOnTouchOutside(cancel);
		} catch (Exception e) {}
	}
	
}
