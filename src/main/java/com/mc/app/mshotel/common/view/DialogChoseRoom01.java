/*
 * Shows a room-picking dialog: two spinners are filled with room-type and feature lists, and a
 * room list is filled from a search request. The constructor shows the dialog and calls setData.
 * setData wires the views and buttons, then fires three independent requests: room types, features
 * and a first search. The spinner listeners write the chosen codes into the shared fields roomtype
 * and feature. searchData reads those fields, three checkboxes and the stay dates on each search
 * press. Its results replace choseRoomBeans and go to the adapter, which also holds a reference to
 * this dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.activity.MasterInfoActivity;
import com.mc.app.mshotel.adapter.ChoseRoom01Adapter;
import com.mc.app.mshotel.bean.ChoseRoomBean;
import com.mc.app.mshotel.bean.FeaturesBean;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.bean.SearchChoseRoomBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseRoom01
{
	private Activity activity;
	private AlertDialog dialog;
	Window window;
	Button btn_close;
	Button btn_search;
	ChoseRoom01Adapter choseRoomAdapter;
	ListView roomlist;
	CheckBox check_kjf;
	CheckBox check_kzf;
	CheckBox check_zyf;
	public String arriveDate;
	public String depDate;
	/**
	 * Selected feature code. Empty means no feature filter, matching the empty code of the first
	 * spinner entry.
	 */
	private String feature = "";
	/**
	 * Selected room-type code, seeded from the constructor and later overwritten by the spinner
	 * listener. Empty means all types.
	 */
	private String roomtype = "";
	/**
	 * Kept parallel to the room-type spinner: spinner position n is element n here, so the
	 * listener can index it directly.
	 */
	List<RoomTypeInfo> roomtypes = new ArrayList<>();
	Spinner et_roomtype;
	private ArrayAdapter<String> arr_adapter;
	List<FeaturesBean> featuresBeans = new ArrayList<>();
	private ArrayAdapter<String> fea_adapter;
	Spinner et_tz;
	List<ChoseRoomBean> choseRoomBeans = new ArrayList<ChoseRoomBean>();

	public DialogChoseRoom01(Activity pactivity, String ParriveDate, String PdepDate, String PRoomType)
	{
		// On a null or finishing activity nothing is built, and dialog and window stay null; show
		// checks for that.
		if (pactivity == null || pactivity.isFinishing())
		{
			return;
		}
		try
		{
			activity = pactivity;
			this.arriveDate = ParriveDate;
			this.depDate = PdepDate;
			this.roomtype = PRoomType;
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_chose_room, null);
			dialog = new AlertDialog.Builder(activity)
					.setView(view).create();
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			window = dialog.getWindow();
			// Content is set on the window after show, and setData looks its views up through
			// window, so setData has to run after this line.
			window.setContentView(R.layout.dialog_chose_room);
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
		// The adapter starts with the empty list; rows appear only once searchData's response
		// passes data to it.
		choseRoomAdapter = new ChoseRoom01Adapter(activity, this, choseRoomBeans,arriveDate,depDate);
		roomlist = window.findViewById(R.id.roomlist);
		roomlist.setAdapter(choseRoomAdapter);
		check_kjf = window.findViewById(R.id.check_kjf);
		check_kzf = window.findViewById(R.id.check_kzf);
		check_zyf = window.findViewById(R.id.check_zyf);
		et_roomtype = window.findViewById(R.id.et_roomtype);
		et_tz = window.findViewById(R.id.et_tz);
		btn_search = window.findViewById(R.id.btn_search);
		btn_close = window.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		btn_search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				searchData();
			}
		});
		// The three requests run in parallel, so the first search uses the constructor's room type
		// and an empty feature, not any spinner choice.
		getRoomType();
		getFeature();
		searchData();
	}

	public void getRoomType()
	{
		Api.getInstance().mApiService
				.GetRoomType(Params.getParams())
				.compose(RxSubscribeThread.<List<RoomTypeInfo>> ioAndMain())
				.subscribe(new RxSubscribeProgress<List<RoomTypeInfo>>(activity,
						false)
				{
					// A failed request is ignored, leaving the spinner and roomtype as they were.
					@Override
					protected void onOverError(String message)
					{

					}

					@Override
					protected void onOverNext(List<RoomTypeInfo> t)
					{

						// A null response is treated as an empty list, so the spinner still gets
						// the single leading entry.
						List<RoomTypeInfo> data = (t == null) ? new ArrayList<RoomTypeInfo>()
								: t;
						// The list is rebuilt on each response with an empty-code entry labelled
						// 全部 first, so position 0 means no room-type filter.
						roomtypes=new ArrayList<>();
						RoomTypeInfo temp = new RoomTypeInfo();
						temp.setRoomType("");
						temp.setRoomTypeName("全部");
						roomtypes.add(temp);
						roomtypes.addAll(data);
						arr_adapter = new ArrayAdapter<String>(activity,
								android.R.layout.simple_spinner_item,
								new ArrayList<String>());
						// Labels are added in list order, which keeps spinner positions aligned
						// with roomtypes indices.
						for (int i = 0; i < roomtypes.size(); i++) {
							arr_adapter.add(roomtypes.get(i).getRoomTypeName()
									.toString());
						}
						arr_adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						et_roomtype.setAdapter(arr_adapter);
						et_roomtype
								.setOnItemSelectedListener(new SpinnerSelectedListener()
								{
									public void onItemSelected(
											AdapterView<?> arg0, View arg1,
											int arg2, long arg3)
									{
										RoomTypeInfo mRoomTypeInfo = roomtypes
												.get(arg2);
										roomtype = mRoomTypeInfo.getRoomType();
									}

									public void onNothingSelected(
											AdapterView<?> arg0)
									{

									}
								});
						// Preselects the preset type. With roomtype "B" and a response of types A
						// and B, roomtypes is [all, A, B] and the loop selects position 2. A code
						// not in the list leaves the default position.
						if (!StringUtil.isBlank(roomtype))
						{
							for (int i = 0; i < roomtypes.size(); i++)
							{
								if (roomtype.equals(roomtypes.get(i).getRoomType()))
								{
									et_roomtype.setSelection(i);
									break;
								}
							}
						}
					}

				});
	}

	public void getFeature()
	{
		Api.getInstance().mApiService
				.GetFeaturesList(Params.getParams())
				.compose(RxSubscribeThread.<List<FeaturesBean>> ioAndMain())
				.subscribe(new RxSubscribeProgress<List<FeaturesBean>>(
						activity, false)
				{
					// A failed feature request leaves the spinner and feature as they were.
					@Override
					protected void onOverError(String message)
					{

					}

					@Override
					protected void onOverNext(List<FeaturesBean> t)
					{
						List<FeaturesBean> data = (t == null) ? new ArrayList<FeaturesBean>()
								: t;
						// Built like the room-type list: an empty-code entry labelled 全部 comes
						// first, so feature stays empty until another entry is picked.
						featuresBeans=new ArrayList<>();
						FeaturesBean temp = new FeaturesBean();
						temp.setStr_TypeCode("");
						temp.setStr_TypeName("全部");
						featuresBeans.add(temp);
						featuresBeans.addAll(data);
						fea_adapter = new ArrayAdapter<String>(activity,
								android.R.layout.simple_spinner_item, new ArrayList<String>());
						for (int i = 0; i < featuresBeans.size(); i++) {
							fea_adapter.add(featuresBeans.get(i).getStr_TypeName()
									.toString());
						}
						fea_adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						et_tz.setAdapter(fea_adapter);
						et_tz.setOnItemSelectedListener(new SpinnerSelectedListener()
						{
							public void onItemSelected(AdapterView<?> arg0,
													   View arg1, int arg2, long arg3)
							{
								FeaturesBean mFeaturesBean = featuresBeans
										.get(arg2);
								feature = mFeaturesBean.getStr_TypeCode();
							}

							public void onNothingSelected(AdapterView<?> arg0)
							{

							}
						});
					}
				});
	}

	/**
	 * Reads the filter state at call time, so a spinner change takes effect only when the search
	 * button is pressed.
	 */
	public void searchData()
	{
		SearchChoseRoomBean searchChoseRoomBean = new SearchChoseRoomBean();
		searchChoseRoomBean.setFeature(feature);
		searchChoseRoomBean.setRoomtype(roomtype);
		// Each checkbox maps to one boolean flag of the request: check_kjf to VR, check_kzf to VD,
		// check_zyf to OROD.
		searchChoseRoomBean.setVR(check_kjf.isChecked());
		searchChoseRoomBean.setVD(check_kzf.isChecked());
		searchChoseRoomBean.setOROD(check_zyf.isChecked());
		searchChoseRoomBean.setStarttime(arriveDate);
		searchChoseRoomBean.setEndtime(depDate);
		Api.getInstance().mApiService
				.GetRowHouse(Params.getRowHouseParams(searchChoseRoomBean))
				.compose(RxSubscribeThread.<List<ChoseRoomBean>> ioAndMain())
				.subscribe(new RxSubscribeProgress<List<ChoseRoomBean>>(
						activity, false)
				{
					@Override
					protected void onOverError(String message)
					{
						// Only these two host types get a toast; for any other host a failed
						// search shows nothing and the list keeps its previous rows.
						if (activity instanceof FaceAilgmentActivity)
						{
							((FaceAilgmentActivity) activity).showToast(message);
						}
						else if (activity instanceof MasterInfoActivity)
						{
							((MasterInfoActivity) activity)
									.showToast(message);
						}
					}

					@Override
					protected void onOverNext(List<ChoseRoomBean> t)
					{
						// A null result clears the list by passing an empty one to the adapter.
						List<ChoseRoomBean> data = (t == null) ? new ArrayList<ChoseRoomBean>()
								: t;
						choseRoomBeans=data;
						choseRoomAdapter.setData(choseRoomBeans);
					}

				});
	}

	public void dismiss()
	{
		try
		{
			// While the activity is finishing, the dismiss is skipped; any exception from
			// dismissing is swallowed.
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
			// If the constructor returned early, dialog is null here, and the resulting exception
			// is caught and ignored.
			dialog.setCanceledOnTouchOutside(value);
		}
		catch (Exception e)
		{

		}

	}

}
