/*
 * Supplies one cell per picture URL to a list on PublishOrderDetailActivity, loading each URL into
 * the cell's ImageView with Glide and showing a loading placeholder until the image arrives.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.bean.PicUrl;

import java.util.List;

/**
 * The pictures of a cleaned room, one a cell.
 */
public class ListViewAdapter extends BaseAdapter {
    private PublishOrderDetailActivity activity;
    private List<PicUrl> data;

    /**
     * The list is used as it is given; getCount treats null as empty.
     */
    public ListViewAdapter(PublishOrderDetailActivity activity, List<PicUrl> data) {
        this.activity = activity;
        this.data = data;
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
        // Recycled cells are reused, and Glide is called on every bind with this position's URL,
        // so a reused cell gets the right picture.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.roomwall_cell, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image1);
        Glide.with(activity).load(data.get(position).getPicUrl()).placeholder(R.drawable.ic_loading).into(image);
        return convertView;
    }
}
