/*
 * Shows a grid of function tiles in which each RoomManageBean's code string picks the drawable for
 * a reused tile. getView inflates a tile only when there is no recycled view, sizes it from the
 * parent's width, and caches its views in a ViewHolder stored as the view's tag. Later calls reuse
 * that holder and only swap the image. setData swaps in a new list and asks the attached widget to
 * redraw.
 */
package com.mc.app.mshotel.adapter;

import android.app.Activity;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomManageBean;

import java.util.List;

public class RoomManageFragmentAdapter extends BaseAdapter {
	
	/**
	 * May be null: getCount then reports zero rows and getItem returns null, so the widget never
	 * asks getView for a row.
	 */
	List<RoomManageBean> list;
	Activity activity;
	
	public RoomManageFragmentAdapter(Activity activity,List<RoomManageBean> list){
		this.list = list;
		this.activity = activity;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * on the next redraw.
	 */
	public void setData(List<RoomManageBean> list){
		this.list = list;
		notifyDataSetChanged();
	}
	
	public List<RoomManageBean> getList(){
		return list;
	}
	@Override
	public int getCount() {
		return list==null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with an item when setData reorders the
		// list.
		return position;
	}
	

	@RequiresApi(api = 16)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Called only for positions below getCount, so the list is non-null here.
		RoomManageBean bean = list.get(position);
		
		ViewHolder viewHolder;
		if(convertView == null){
			// Inflating happens only for fresh views; a recycled view already carries its holder
			// in the tag.
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_room_manage, null);
			viewHolder = new ViewHolder();
			viewHolder.rlRoomManage = (RelativeLayout)convertView.findViewById(R.id.rl_room_bg);
			viewHolder.iv_roommanage = (ImageView) convertView.findViewById(R.id.iv_roommanage);
			// Four columns share the parent width less 14 px, and height is four fifths of width.
			// For example, a parent of 734 gives (734-14)/4 = 180 wide and 180*4/5 = 144 high,
			// with integer division. This runs only at inflation, so recycled tiles keep their
			// first size.
			int pwidth = parent.getWidth();
			int width = (pwidth-14)/4;
			int hight = width * 4/5;
			// LinearLayout.LayoutParams are used because the tile sits inside a LinearLayout in
			// the row layout.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, hight);
			viewHolder.rlRoomManage.setLayoutParams(param);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A null code would throw on the string switch. A code matching no case leaves the image
		// the recycled view last showed, or the layout default on a fresh view.
		switch (bean.getStr_MsUcode()) {
			case "SBRZ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_in);
				break;
			case "SFCY":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_noident);
				break;
			case "ZZLB":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_home);
				break;
			case "YDLB":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_res);
				break;
			case "LSLB":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_history);
				break;
			case "SBLK":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_out);
				break;
			case "CWLB":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_account);
				break;
			case "FTGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_roommanage);
				break;
			case "FKDJ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_visitor);
				break;
			case "CFLB":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_consumable);
				break;
			case "BBCX":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_reportquery);
				break;
			case "BCGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_clothmanage);
				break;
			case "ZCGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_breakfast);
				break;
			case "KCCX":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_stockquery);
				break;
			case "RKGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_stockcheckin);
				break;
			case "CKGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_stockchectout);
				break;
			case "JBGL":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_jb);
				break;
			case "SMSK":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_smsk);
				break;
			case "YSZ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_ysz);
				break;
			case "YFZ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_yfz);
				break;
			case "FKSZ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_fksz);
				break;
			case "YJZZ":
				viewHolder.iv_roommanage.setImageResource(R.drawable.main_tab_yjzz);
				break;
		}
		
		return convertView;
	}
	
	/**
	 * Caches the two looked-up views so recycled rows skip findViewById.
	 */
	class ViewHolder{
		RelativeLayout rlRoomManage;
		ImageView iv_roommanage;
	}

}
