/*
 * Shows a list of ReportInfo entries, one row per report carrying its name. setData replaces the
 * list and redraws, and a null list counts as zero rows.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ReportActivity;
import com.mc.app.mshotel.bean.ReportInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

/**
 * The report list: one row a report, showing its name.
 */
public class ReportAdapter extends BaseAdapter {
	/**
	 * Context for inflating the row layout, nothing more.
	 */
	private ReportActivity activity;
	private List<ReportInfo> data;

	public ReportAdapter(ReportActivity activity, List<ReportInfo> data) {
		this.activity = activity;
		this.data = data;
	}

	public void setData(List<ReportInfo> data) {
		this.data = data;
		// Makes the list view query getCount and getView again for the new list.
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
		// Positions serve as ids, so ids are not tied to a particular report.
		return position;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// A null view means no recycled row is available and a new one is inflated; otherwise the
		// old row's name text is overwritten below.
		if (arg1 == null) {
			arg1 = LayoutInflater.from(activity).inflate(R.layout.layout_report_list, null);
		}
		((TextView) arg1.findViewById(R.id.tv_report_name)).setText(StringUtil.getString(data.get(position).getStrReportName()));
		return arg1;
	}
}
