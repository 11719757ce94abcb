/*
 * Adapter for a list of complaint records. Each row shows the user, date, order number, complaint
 * text, status, handling result, attached images and follow-up entries. getView inflates
 * layout_compain_lst only when no recycled view is given and keeps a ViewHolder in the view's tag;
 * setView then refills every widget from the ComplainLstInfo at that position. A row's expanded or
 * collapsed state lives on the bean itself, so a recycled view shows the right state for whatever
 * record it is rebound to. The type passed at construction decides, for all rows, whether the
 * order line is shown.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SecondActivity;
import com.mc.app.mshotel.bean.ComplainLstInfo;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.McGridView;
import com.mc.app.mshotel.view.NoscrollListView;

import java.util.List;

/**
 * 类描述 : 投诉记录列表
 */
public class ComplainLstAdapter extends BaseAdapter {
    private List<ComplainLstInfo> data;
    private Context context;
    /**
     * mImageAdapter and addAdapter are shared by the whole list and replaced on every bind. After
     * a scroll they refer to the adapters of the row bound last, not of any particular row.
     */
    public ImageViewAdapter mImageAdapter;
    public ComplainAddAdapter addAdapter;
    private String[] imageUrls = null;
    /**
     * Scratch array reset in every setView; it only carries the current record's image paths into
     * the ImageViewAdapter.
     */
    String[] imgs;
    int type = 0;// 1 时隐藏订单行

    public ComplainLstAdapter(List<ComplainLstInfo> data,
                              Context context, int type) {
        this.data = data;
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the backing list and redraws. A null list shows as empty through getCount.
     */
    public void setData(List<ComplainLstInfo> data) {
        this.data = data;
        notifyDataSetChanged();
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

    class ViewHolder {
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_down)
        ImageView iv_down;
        @BindView(R.id.ll_allcontent)
        LinearLayout ll_allcontent;
        @BindView(R.id.tv_orderno)
        TextView tv_orderno;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.gridView_list)
        McGridView mImageGridView;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.lv_Add)
        NoscrollListView lvAdd;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(final ComplainLstInfo info, final int position) {
            tv_user.setText(StringUtil.getString(info.getReceiveName()));
            tv_date.setText(StringUtil.getString(info.getComplaintDate()));
            tv_orderno.setText(StringUtil.getString(info.getOrderNo()));
            tv_content.setText(StringUtil.getString(info.getComplaintMark()));
            tv_status.setText(StringUtil.getString(info.getStatsName()));
            tv_result.setText(StringUtil.getString(info.getHandleMark()));
            // With type 1 the order line is set to GONE so it takes no space; any other value
            // shows it.
            if (type == 1) {
                ll_order.setVisibility(View.GONE);
            } else {
                ll_order.setVisibility(View.VISIBLE);
            }
            // Cleared first so a recycled holder never keeps the previous record's images. For
            // example, a record with three images gives a three-slot array, and one with no image
            // list leaves it null.
            imgs = null;
            if (info.getImgs() != null) {
                imgs = new String[info.getImgs().size()];
                int index = 0;
                for (String img : info.getImgs()) {
                    imgs[index] = img;
                    index++;
                }
            }
            if (imgs != null && imgs.length > 0) {
                mImageAdapter = new ImageViewAdapter(context, 0, imgs, mImageGridView);
                mImageGridView.setAdapter(mImageAdapter);
                mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        if (info.getImgs() != null) {
                            imageUrls = new String[info.getImgs().size()];
                            int index = 0;
                            for (String mm : info.getImgs()) {
                                imageUrls[index] = mm;
                                index++;
                            }
                            Intent intent = new Intent(context, SecondActivity.class);
                            Bundle b = new Bundle();
                            b.putStringArray("imageUrls", imageUrls);
                            intent.putExtras(b);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // Removing the adapter empties a grid that may still show images from the record
                // this view held before.
                mImageGridView.setAdapter(null);
            }
            // getChild() must return a list, possibly empty, because size() is called on it
            // directly.
            if (info.getChild().size() > 0) {
                addAdapter = new ComplainAddAdapter(info.getChild(), context);
                lvAdd.setAdapter(addAdapter);
            } else {
                lvAdd.setAdapter(null);
            }

            if (info.isOpen()) {
                ll_allcontent.setVisibility(View.VISIBLE);
                iv_down.setImageResource(R.drawable.bottom);
            } else {
                ll_allcontent.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.tab_left);
            }
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the bean's open flag and sets the content area and arrow icon
                    // to match, so the state survives recycling. A closed row opens with the
                    // bottom icon; an open one collapses back to tab_left.
                    if (!info.isOpen()) {
                        info.setOpen(info.isOpen() ? false : true);
                        ll_allcontent.setVisibility(View.VISIBLE);
                        iv_down.setImageResource(R.drawable.bottom);
                    } else {
                        info.setOpen(info.isOpen() ? false : true);
                        ll_allcontent.setVisibility(View.GONE);
                        iv_down.setImageResource(R.drawable.tab_left);
                    }
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        System.out.println("getView");
        ViewHolder vh = null;
        ComplainLstInfo info = data.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_compain_lst, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.setView(info, position);

        return convertView;
    }

}
