/*
 * Lists TimeRoomRuleBean rules in a DialogChoseHour and passes the tapped rule's id to the hosting
 * activity. getView recycles rows through a ViewHolder kept in the view's tag, and setView writes
 * five rule fields into TextViews, one of them the rule id. The click listener is attached once,
 * when the holder is made. It closes the dialog, reads the id back from that TextView, and calls
 * choseHour on the activity only if it is one of three known activity types.
 */
package com.mc.app.mshotel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.activity.MasterInfoActivity;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.bean.TimeRoomRuleBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseHour;

import java.util.List;

public class ChoseHourAdapter extends BaseAdapter {
	private Activity activity;
	private List<TimeRoomRuleBean> data;
	private DialogChoseHour dialog;
	ResBean info;
	public ChoseHourAdapter(Activity activity,DialogChoseHour dialog, List<TimeRoomRuleBean> data) {
		this.activity = activity;
		this.info = info;
		this.dialog=dialog;
		this.data = data;
	}

	public void setData(List<TimeRoomRuleBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The list calls getView only for positions below getCount, so data is non-null here.
		final TimeRoomRuleBean info = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_chosehour_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.setView(info, position);
		return convertView;
	}

	class ViewHolder {

		@BindView(R.id.tv_viptype)
		TextView tv_viptype;

		@BindView(R.id.tv_hourprice)
		TextView tv_hourprice;

		@BindView(R.id.tv_time)
		TextView tv_time;

		@BindView(R.id.tv_js)
		TextView tv_js;
		
		@BindView(R.id.tv_pid)
		TextView tv_pid;

		public ViewHolder(View view) {
			super();
			ButterKnife.bind(this, view);
			// The listener is set once on the row root, not on each bind, so it captures no bean.
			// Reading tv_pid at click time yields the id of whatever bean the recycled row shows
			// now.
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The id arrives as displayed text, so it is exactly what StringUtil.getString
					// produced for getIng_PID.
					String hourid=tv_pid.getText().toString();
					// No other activity type gets a callback, although the dialog has already been
					// dismissed by then.
					if( activity instanceof FaceAilgmentActivity){
						((FaceAilgmentActivity) activity).choseHour(hourid);
					}else if( activity instanceof MasterInfoActivity){
						((MasterInfoActivity) activity).choseHour(hourid);
					}else if( activity instanceof NoIdentActivity){
						((NoIdentActivity) activity).choseHour(hourid);
					}
				}
			});
			
		}

		public void setView(final TimeRoomRuleBean info, int position) {

			tv_viptype.setText(StringUtil.getString(info.getCardTypeName()));
			tv_hourprice.setText(StringUtil.getString(info.getDec_StepRate()));
			tv_time.setText(StringUtil.getString(info.getIng_StepHoure()));
			tv_js.setText(StringUtil.getString(info.getDec_AddRateByHoure()));
			// tv_pid must be refilled on every bind because the click handler reads its text as
			// the chosen id.
			tv_pid.setText(StringUtil.getString(info.getIng_PID()));

		}
	}

}
