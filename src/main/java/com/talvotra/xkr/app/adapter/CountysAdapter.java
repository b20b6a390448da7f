/*
 * Shows a list of Countys entries, with a constructor flag picking the field each row shows: 1 the
 * province, 2 the city, 3 the county. Any other value sets no text. Rows reuse a hand-filled
 * holder kept in the view's tag.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Countys;

import java.util.List;

public class CountysAdapter extends BaseAdapter {
	private List<Countys> list;
	private Context context;
	private int which;

	public CountysAdapter(List<Countys> list, Context context, int which) {
		this.list = list;
		this.context = context;
		this.which = which;
	}

	public int getCount() {
		return list.size();
	}

	public Countys getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_citys, parent, false);
			vh = new ViewHolder();
			vh.tv = convertView.findViewById(R.id.tv_selectLvProvince);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The flag is fixed at construction, so one adapter shows the same field in every row; for
		// example, a flag of 2 shows getCity() of each entry.
		if (which == 1) {
			vh.tv.setText(list.get(position).getProvince());
		} else if (which == 2) {
			vh.tv.setText(list.get(position).getCity());
		} else if (which == 3) {
			vh.tv.setText(list.get(position).getCounty());
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv;
	}

}
