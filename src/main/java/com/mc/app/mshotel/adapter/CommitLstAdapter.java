/*
 * Binds each comment in CommitLstActivity's list to a row that shows the comment's star mark, text
 * and date.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CommitLstActivity;
import com.mc.app.mshotel.bean.CommentUserR;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.StarBar;

import java.util.List;

/**
 * The comments list: each comment's stars, text and date.
 */
public class CommitLstAdapter extends BaseAdapter {
    private CommitLstActivity activity;
    private List<CommentUserR> data;

    public CommitLstAdapter(CommitLstActivity activity, List<CommentUserR> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setData(List<CommentUserR> data) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when Android passes convertView, and every field is set again below, so
        // no value from an earlier comment remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_commit_lst, null);
        }
        CommentUserR info = data.get(position);
        StarBar starBar = (StarBar) convertView.findViewById(R.id.starBar);
        // The star mark comes from the comment, and isEdit is cleared on every bind rather than
        // once at inflation, so a reused row gets it too.
        starBar.setStarMark(info.getCommentStar());
        starBar.isEdit = false;
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(StringUtil.getString(info.getCommentMark()));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(StringUtil.getString(info.getCommentDate()));
        return convertView;
    }
}
