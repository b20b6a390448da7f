/*
 * Feeds PwdQA items to a spinner, using the platform's simple spinner layouts for the closed view
 * and for the drop-down rows. Both paths go through one binder. A null entry in the list is shown
 * as a prompt, so a null entry acts as the "no question chosen" placeholder.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.bean.PwdQA;

import java.util.List;

/**
 * 密保问题下拉框，空项显示为"请选择密保问题"
 */
public class QAAdapter extends BaseAdapter {
    private Context context;
    private List<PwdQA> list;

    public QAAdapter(Context context, List<PwdQA> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The cast to TextView holds because the root of both platform spinner layouts is a text view.
     * A recycled view is reused only when one is passed in.
     */
    private View bindView(int position, View convertView, ViewGroup parent, int resource) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // A null entry yields null here, and the next line then shows the prompt instead of
        // calling getText.
        PwdQA qa = list.get(position);
        ((TextView) convertView).setText(qa == null ? "请选择密保问题" : qa.getText());
        return convertView;
    }
}
