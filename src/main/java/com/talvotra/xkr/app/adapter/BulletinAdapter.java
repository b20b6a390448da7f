/*
 * Feeds a list of bulletins to a list view, one row per item showing subject and formatted
 * creation time, reusing rows through a ViewHolder kept in each row's tag.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Bulletins;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 公告列表
 */
public class BulletinAdapter extends BaseAdapter {

    private List<Bulletins> list;
    private Context context;

    /**
     * Keeps the caller's list rather than a copy, so getCount and getView read it as it stands.
     */
    public BulletinAdapter(List<Bulletins> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Bulletins getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A fresh row is inflated and its views looked up once; recycled rows get their holder
        // back from the tag, saving repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bulletin_list, parent, false);
            vh = new ViewHolder();
            vh.Subject = convertView.findViewById(R.id.Subject);
            vh.CreationTime = convertView.findViewById(R.id.CreationTime);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Bulletins item = getItem(position);
        vh.Subject.setText(item.getSubject());
        vh.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        return convertView;
    }

    class ViewHolder {
        TextView Subject;
        TextView CreationTime;
    }
}
