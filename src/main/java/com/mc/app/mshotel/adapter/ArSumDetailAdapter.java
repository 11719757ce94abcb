/*
 * Shows ArSumDetailBean rows for ArSumDetailActivity and tracks which of them are selected. Each
 * selection is keyed by the bean's getIng_pk_id converted to a string and stored in seletedItems.
 * The selection methods change that map, keep the activity's all_CheckBox in step, and call
 * notifyDataSetChanged, so setView redraws each row's checkbox from map membership.
 * getSelectedItems, getSelectCusid and getAllAccid read the selection or the whole list back as
 * beans or as comma-joined id strings. setData does not clear the map, so selections carry over to
 * a new list wherever the same ids appear.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.bean.ArSumDetailBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArSumDetailAdapter extends BaseAdapter {

	private ArSumDetailActivity activity;
	private List<ArSumDetailBean> data;
	/**
	 * Records the last value passed to toggleAllItemsSelected.
	 */
	boolean isAllSelected = false;
	/**
	 * Because the key is the id text, two beans with the same id share one entry and the later put
	 * replaces the earlier bean.
	 */
	public Map<String, ArSumDetailBean> seletedItems = new HashMap<String, ArSumDetailBean>();

	public ArSumDetailAdapter(ArSumDetailActivity activity, List<ArSumDetailBean> data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * seletedItems is left untouched, so entries from the old list stay and the size check in
	 * addSeletedItem compares them against the new list's size.
	 */
	public void setData(List<ArSumDetailBean> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ArSumDetailBean info = data.get(position);
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_aracc_det, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.setView(info, position);
		return convertView;
	}

	class ViewHolder {
		ImageView checkbox;
		TextView tv_packageFlag; // 标识
		TextView tv_busdate; // 日期
		TextView tv_desc; // 名称
		TextView tv_roomno; // 房间号
		TextView tv_NowBalance; // 金额
		TextView tv_status; // 已付
		TextView tv_decbalance; // 余额
		TextView tv_empno; // 操作员
		TextView tv_reason; // 备注
		TextView tv_date; // 操作时间
		TextView tv_CheckDate; // 核销时间
		LinearLayout llBG;

		public ViewHolder(View view) {

			checkbox = (ImageView) view.findViewById(R.id.checkbox);
			tv_packageFlag = (TextView) view.findViewById(R.id.tv_packageFlag);
			tv_busdate = (TextView) view.findViewById(R.id.tv_busdate);
			tv_desc = (TextView) view.findViewById(R.id.tv_desc);
			tv_roomno = (TextView) view.findViewById(R.id.tv_roomno);
			tv_NowBalance = (TextView) view.findViewById(R.id.tv_NowBalance);
			tv_status = (TextView) view.findViewById(R.id.tv_status);
			tv_decbalance = (TextView) view.findViewById(R.id.tv_decbalance);
			tv_empno = (TextView) view.findViewById(R.id.tv_empno);
			tv_reason = (TextView) view.findViewById(R.id.tv_reason);
			tv_date = (TextView) view.findViewById(R.id.tv_date);
			tv_CheckDate = (TextView) view.findViewById(R.id.tv_CheckDate);
			llBG = (LinearLayout) view.findViewById(R.id.ll_bg);
		}

		public void setView(ArSumDetailBean info, int position) {

			// A flag of "S" shows the first label and any other value shows the second.
			tv_packageFlag.setText("标识:" + StringUtil.getString(info.getStr_packageFlag().equals("S") ? "挂账" : "手工"));
			tv_busdate.setText("日期:" + StringUtil.getString(String.valueOf(info.getBusdate())));
			tv_desc.setText("名称:" + StringUtil.getString(info.getStr_desc()));
			tv_roomno.setText("房间号:" + StringUtil.getString(String.valueOf(info.getStr_roomno())));
			tv_NowBalance.setText("金额:" + StringUtil.getString(info.getNowBalance()));
			tv_status.setText("已付:" + StringUtil.getString(info.getCheckBlance()));
			tv_decbalance.setText("余额:" + StringUtil.getString(info.getDec_balance()));
			tv_empno.setText("操作员:" + StringUtil.getString(String.valueOf(info.getStr_empno())));
			tv_reason.setText("备注:" + StringUtil.getString(info.getStr_reason()));
			tv_date.setText("操作时间:" + StringUtil.getString(info.getDt_Createdate()));
			tv_CheckDate.setText("核销时间:" + StringUtil.getString(info.getDt_CheckDate()));

			// The shading is the reverse of ArLstAdapter: even rows are white and odd rows use
			// custom_list_bg.
			if (position % 2 == 0) {
				llBG.setBackgroundResource(R.color.white);
			} else {
				llBG.setBackgroundResource(R.color.custom_list_bg);
			}

			checkbox.setSelected(info.isChecked());
			// This runs after the isChecked call and overwrites it, so the drawn state depends
			// only on whether this row's id is in seletedItems, and it is recomputed on each bind
			// because rows are recycled.
			checkbox.setSelected(seletedItems.containsKey(String.valueOf(info.getIng_pk_id())));
		}
	}

	/**
	 * 添加选中项
	 */
	public void addSeletedItem(ArSumDetailBean info) {
		// Once the map holds as many entries as the list has rows, the header checkbox turns on;
		// for example, with 3 rows, selecting the third makes the size 3. Duplicate ids keep the
		// size below the row count.
		seletedItems.put(String.valueOf(info.getIng_pk_id()), info);
		if (seletedItems.size() == data.size()) {
			activity.all_CheckBox.setSelected(true);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 删除选中项
	 */
	public void removeSeletedItem(ArSumDetailBean info) {
		seletedItems.remove(String.valueOf(info.getIng_pk_id()));
		// Any removal leaves at least one row unselected, so the header checkbox is cleared
		// without counting.
		activity.all_CheckBox.setSelected(false);
		this.notifyDataSetChanged();
	}

	/**
	 * 切换选中的状态
	 */
	public void toggleItemSeleted(ArSumDetailBean info) {
		// The same id key that add and remove use decides which branch runs.
		if (seletedItems.containsKey(String.valueOf(info.getIng_pk_id()))) {
			removeSeletedItem(info);
		} else {
			addSeletedItem(info);
		}
	}

	/**
	 * 选中所有的数据
	 */
	public void selectAllItems() {
		// With a null list nothing is selected and no redraw happens; the header checkbox is not
		// changed here, so the caller sets it.
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				ArSumDetailBean info = data.get(i);
				seletedItems.put(String.valueOf(info.getIng_pk_id()), info);
			}
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 移除所有的选择数据
	 */
	public void removeAllSeletedItems() {
		// Clears only the selection, not the list, and redraws so that every checkbox shows as
		// unselected.
		seletedItems.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * 切换全部的选中状态
	 */
	public void toggleAllItemsSelected(boolean selectAll) {
		// The flag is stored before either branch runs, so it matches the request even when the
		// list is null and nothing is selected.
		isAllSelected = selectAll;
		if (isAllSelected) {
			selectAllItems();
		} else {
			removeAllSeletedItems();
		}
	}

	/**
	 * 获取所有的已选项
	 */
	public List<ArSumDetailBean> getSelectedItems() {
		// Returns null rather than an empty list when nothing is selected, so callers must check
		// for null before looping.
		if (seletedItems.size() == 0 || seletedItems.values() == null) {
			return null;
		} else {
			// The copy is in HashMap iteration order, not list order, and edits to it do not
			// change the selection.
			return new ArrayList<ArSumDetailBean>(seletedItems.values());
		}
	}

	/**
	 * 获取所有已选 acc
     */
	public String getSelectCusid() {
		// Returns an empty string when nothing is selected.
		String ids = "";
		if (getSelectedItems() == null) {
			return ids;
		} else {
			StringBuffer sb = new StringBuffer(ids);
			// getSelectedItems builds a fresh copy on each call, so the null check above and this
			// loop each make their own list.
			for (ArSumDetailBean info : getSelectedItems()) {
				sb.append(info.getIng_pk_id() + ",");
			}
			// Drops the trailing comma; for example, ids 5 and 9 give "5,9," and then "5,9".
			ids = sb.toString().substring(0, sb.toString().length() - 1);
		}
		return ids;
	}

	/**
	 * 获取所有 acc
	 */
	public String getAllAccid() {
		String ids = "";
		// A null or empty list gives an empty string, which also keeps the substring below from
		// cutting into a zero-length string.
		if (data == null || data.isEmpty()) {
			return ids;
		} else {
			StringBuffer sb = new StringBuffer(ids);
			for (ArSumDetailBean info : data) {
				sb.append(info.getIng_pk_id() + ",");
			}
			// The ids follow list order, unlike getSelectCusid, which follows map order.
			ids = sb.toString().substring(0, sb.toString().length() - 1);
		}
		return ids;
	}
}
