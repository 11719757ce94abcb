/*
 * Shows a list of GetWaitingLSBCResult items. Each row has a name, a number and three counters
 * (gh, kp, t) that the user steps down or up with minus and plus icons. Each click writes the new
 * count both into the row's text and into the item itself through setNum, setNum2 or setNum3, so
 * the data list, not the views, holds the edits. getAllThings later walks that list and gathers
 * every item with any count above zero into SaveWaitingLSBCInfo entries. setData replaces the list
 * and redraws, so the counts shown afterwards come from the new list's items.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.TemporaryIncreaseClothActivity;
import com.mc.app.mshotel.bean.GetWaitingLSBCResult;
import com.mc.app.mshotel.bean.SaveWaitingLSBCInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TemporaryIncreaseClothAdapter extends BaseAdapter {

    private List<GetWaitingLSBCResult> data;
    private TemporaryIncreaseClothActivity activity;
    /**
     * One list is reused by every getAllThings call. It is cleared at the start of each call, so a
     * caller still holding an earlier result sees it emptied and refilled.
     */
    List<SaveWaitingLSBCInfo> lstItem  = new ArrayList<>();

    public TemporaryIncreaseClothAdapter(TemporaryIncreaseClothActivity activity, List<GetWaitingLSBCResult> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<GetWaitingLSBCResult> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        GetWaitingLSBCResult infoin = data.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            // Rows are inflated once and reused through the tag, so the holder's findViewById
            // lookups run only for new rows.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_temporary_increase_cloth, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // setView runs on every call, so a reused row gets click listeners that write into the
        // current item, not into the one the row showed before.
        viewHolder.setView(infoin, position);
        return convertView;
    }


    class ViewHolder {
        /**
         * tv_num is set from the item's Ing_Num, and no counter click changes it.
         */
        TextView tv_num;
        TextView tv_goodname;   //物品名称


        ImageView gh_minus;
        TextView  gh_num;
        ImageView gh_plus;


        ImageView kp_minus;
        TextView  kp_num;
        ImageView kp_plus;

        ImageView t_minus;
        TextView  t_num;
        ImageView t_plus;

        public ViewHolder(View view) {
            tv_goodname = (TextView) view.findViewById(R.id.tv_goodname);
            tv_num = (TextView) view.findViewById(R.id.tv_num);


            gh_minus = (ImageView) view.findViewById(R.id.gh_minus);
            gh_num = (TextView) view.findViewById(R.id.gh_num);
            gh_plus = (ImageView) view.findViewById(R.id.gh_plus);

            kp_minus = (ImageView) view.findViewById(R.id.kp_minus);
            kp_num = (TextView) view.findViewById(R.id.kp_num);
            kp_plus = (ImageView) view.findViewById(R.id.kp_plus);

            t_minus = (ImageView) view.findViewById(R.id.t_minus);
            t_num = (TextView) view.findViewById(R.id.t_num);
            t_plus = (ImageView) view.findViewById(R.id.t_plus);
        }

        /**
         * The three counters are shown from the item's stored counts on bind, so scrolling a row
         * off and back keeps its display in step with the stored counts.
         */
        public void setView(final GetWaitingLSBCResult info, final int position) {
             tv_goodname.setText(StringUtil.getString(info.getItemName()+""));
             tv_num.setText(""+info.getIng_Num());
             // The click handlers parse these texts back with Integer.parseInt, so they must stay
             // plain integers.
             gh_num.setText(""+info.getNum());
             kp_num.setText(""+info.getNum2());
             t_num.setText(""+info.getNum3());
              gh_minus.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v)
                  {
                      // The minus step stops at zero. With text "0" nothing changes; with "3" the
                      // text becomes "2" and setNum(2) stores it.
                      if(Integer.parseInt(gh_num.getText().toString())>0){
                          int ii=Integer.parseInt(gh_num.getText().toString())-1;
                          gh_num.setText(ii+"");
                          info.setNum(ii);
                      }
                  }
              });
              gh_plus.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Plus has no upper check: text "3" becomes "4", and the item's num is set
                      // to 4.
                      int ii=Integer.parseInt(gh_num.getText().toString())+1;
                      gh_num.setText(ii+"");
                      info.setNum(ii);
                  }
              });
            // The kp counter works like gh but stores its count through setNum2.
            kp_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if(Integer.parseInt(kp_num.getText().toString())>0){
                        int ii=Integer.parseInt(kp_num.getText().toString())-1;
                        kp_num.setText(ii+"");
                        info.setNum2(ii);
                    }

                }
            });
            kp_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii=Integer.parseInt(kp_num.getText().toString())+1;
                    kp_num.setText(ii+"");
                    info.setNum2(ii);
                }
            });
            // The t counter works like gh but stores its count through setNum3.
            t_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if(Integer.parseInt(t_num.getText().toString())>0){
                        int ii=Integer.parseInt(t_num.getText().toString())-1;
                        t_num.setText(ii+"");
                        info.setNum3(ii);
                    }

                }
            });
            t_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int ii=Integer.parseInt(t_num.getText().toString())+1;
                    t_num.setText(ii+"");
                    info.setNum3(ii);
                }
            });

        }
    }
    //取得数量大于0的货品
    public List<SaveWaitingLSBCInfo>  getAllThings(){
        // Clearing first means each call returns only the items found now, even when it is called
        // repeatedly.
        lstItem.clear();
        // A null list yields the empty list, not null.
        if(data==null){
            return lstItem;
        }else{
            for (GetWaitingLSBCResult info:data
                    ) {
                SaveWaitingLSBCInfo saveinfo=new SaveWaitingLSBCInfo();
                // An item is kept if any of its three counts is above zero: counts 0, 0, 2 are
                // kept, while 0, 0, 0 are skipped. A SaveWaitingLSBCInfo is still built for a
                // skipped item but is not added.
                if(info.getNum()>0||info.getNum2()>0||info.getNum3()>0){
                    saveinfo.setIng_Num1(info.getNum());
                    saveinfo.setIng_Num3(info.getNum2());
                    saveinfo.setIng_Num2(info.getNum3());
                    // The item's detail id goes into the saved entry together with its counts.
                    saveinfo.setIng_PK_DetailID(info.getIng_PK_DetailID());
                    lstItem.add(saveinfo);
                }
            }
        }
        return lstItem;
    }
}
