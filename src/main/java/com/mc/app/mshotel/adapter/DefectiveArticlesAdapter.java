/*
 * Binds a list of room items to rows that each show a name, a max count and two adjustable
 * counters, sh_num (held in num) and qs_num (held in num2). Plus and minus clicks write the new
 * counts straight into the item objects held in data. getAllThings later reads those same objects
 * to build save records, so the counts a user sets reach the records with no further step. The
 * plus buttons keep num plus num2 no higher than maxNum, and the minus buttons stop at zero.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.DefectiveArticlesFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.bean.SaveRoomItemInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DefectiveArticlesAdapter extends BaseAdapter {
    /**
     * Held by reference and never copied, so the click handlers change the caller's items in
     * place.
     */
    private List<RoomItemSuppleInfo> data;
    private Context context;
    /**
     * One list is reused by every getAllThings call, so a result kept from an earlier call is
     * cleared and refilled by the next one.
     */
    List<SaveRoomItemInfo> lstItem=new ArrayList<>();
    DefectiveArticlesFragment fragment;
    public DefectiveArticlesAdapter(Context context, List<RoomItemSuppleInfo> data, DefectiveArticlesFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * The old list's counts are not carried over; rows redraw from whatever the new items hold.
     */
    public void setData(List<RoomItemSuppleInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {

        // Yields null only when there is no list; a position outside the list still throws from
        // get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // data is non-null here, because getCount returns 0 for a null list and no rows are then
        // requested.
        final RoomItemSuppleInfo info = data.get(position);
        ViewHolder vh=null;
        // A recycled row reuses its ViewHolder from the tag, which avoids repeating the
        // findViewById lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_defective_articles, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh=(ViewHolder) convertView.getTag();
        }
        // Listeners are rebound on every call, so a recycled row's buttons act on the item now at
        // this position and not the one it showed before.
        vh.setView(info,position);

        return convertView;
    }

    //获取修改的所有物品
    public List<SaveRoomItemInfo> getAllThings(){
        lstItem.clear();
        if(data==null){
            return  lstItem;
        }
        for( RoomItemSuppleInfo info :data){
            SaveRoomItemInfo saveinfo;
            // Only positive counts become records, so one item can yield zero, one or two records;
            // num 2 and num2 0 gives a single record with type "1" and Num "2".
            if(info.getNum()>0){
                saveinfo = new SaveRoomItemInfo();
                saveinfo.setNum(info.getNum()+"");
                saveinfo.setType("1");
                saveinfo.setPKID(info.getPKID());
                lstItem.add(saveinfo);
            }
            if(info.getNum2()>0) {
                saveinfo = new SaveRoomItemInfo();
                saveinfo.setNum(info.getNum2()+"");
                saveinfo.setType("2");
                saveinfo.setPKID(info.getPKID());
                lstItem.add(saveinfo);
            }
        }
        return lstItem;
    }


    class ViewHolder{
        TextView tv_goodname;//物品名称
        TextView tv_num;//数量
        ImageView sh_minus;//损坏减号
        TextView sh_num;//损坏数量
        ImageView sh_plus;//损坏加号
        ImageView qs_minus;//缺失减号
        TextView qs_num;//缺失数量
        ImageView qs_plus;//缺失加号
        public ViewHolder(View view) {
            tv_goodname=(TextView)view.findViewById(R.id.tv_goodname);
            tv_num=(TextView)view.findViewById(R.id.tv_num);
            sh_minus=(ImageView)view.findViewById(R.id.sh_minus);
            sh_num=(TextView)view.findViewById(R.id.sh_num);
            sh_plus=(ImageView)view.findViewById(R.id.sh_plus);
            qs_minus=(ImageView) view.findViewById(R.id.qs_minus);
            qs_num=(TextView)view.findViewById(R.id.qs_num);
            qs_plus=(ImageView)view.findViewById(R.id.qs_plus);
        }
        public void setView(final RoomItemSuppleInfo info, final int position){
            tv_goodname.setText(StringUtil.getString(String.valueOf(info.getItemName())));
            tv_num.setText(info.getMaxNum()+"");
            sh_num.setText(info.getNum()+"");
            qs_num.setText(info.getNum2()+"");
            sh_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current value comes from the displayed text, not from info; the text and
                    // info are always set together, so the two agree.
                    if(Integer.parseInt(sh_num.getText().toString())>0) {
                        int ii = Integer.parseInt(sh_num.getText().toString()) - 1;
                        sh_num.setText("" + ii);
                        info.setNum(ii);
                    }
                }
            });

            sh_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii = Integer.parseInt(sh_num.getText().toString()) + 1;
                    // The limit counts the other counter too: with maxNum "5", num2 3 and sh_num
                    // showing 2, ii is 3 and sum is 6, so the click does nothing.
                    int sum=info.getNum2()+ii;
                    int max=Integer.parseInt(info.getMaxNum());
                    if(sum<=max) {
                        sh_num.setText("" + ii);
                        info.setNum(ii);
                    }

                }
            });
            qs_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(qs_num.getText().toString()) > 0) {
                        int ii = Integer.parseInt(qs_num.getText().toString()) - 1;
                        qs_num.setText("" + ii);
                        info.setNum2(ii);
                    }

                }
            });

            qs_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii = Integer.parseInt(qs_num.getText().toString()) + 1;
                    // Mirrors the sh_plus check with the counters swapped: num is added to the new
                    // qs value before it is compared with maxNum.
                    int sum=info.getNum()+ii;
                    int max=Integer.parseInt(info.getMaxNum());
                    if(sum<=max) {
                        qs_num.setText("" + ii);
                        info.setNum2(ii);
                    }

                }
            });
        }
    }

}
