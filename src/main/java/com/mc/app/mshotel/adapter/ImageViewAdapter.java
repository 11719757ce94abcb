/*
 * Shows a grid of images by taking each String item from the array as a load path for Glide and
 * drawing it into the ImageView of a recycled or newly inflated cell, with a loading drawable
 * shown until the image is ready.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.McGridView;

public class ImageViewAdapter extends ArrayAdapter<String> {
    private McGridView gridView;
    private Context con;

    public ImageViewAdapter(Context context, int textViewResourceId, String[] objects, McGridView mgridview) {

        // ArrayAdapter keeps the items, so getItem(position) returns the path for that cell.
        super(context, textViewResourceId, objects);
        gridView = mgridview;
        con = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = getItem(position);
        View view;

        // Without a holder, the image view is looked up again on every bind, both for new and for
        // reused cells.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.roomwall_cell, null);
        } else {
            view = convertView;
        }

        ImageView image = view.findViewById(R.id.image1);
        // A reused cell gets a new load for its current path.
        Glide.with(con).load(path).placeholder(R.drawable.ic_loading).into(image);
        return view;
    }

}
