/*
 * Fills a ListView of member profiles. Each row shows the image, full name, mobile phone and
 * member code, and then the purchase PV followed by the band name in parentheses. getView reuses a
 * recycled row when one is passed and takes its ViewHolder from the view tag. Otherwise it
 * inflates a new row and binds a holder through ButterKnife. In both cases the holder is stored
 * back in the tag, so later recycling finds it.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.MemberProfiles;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendChildAdapter extends BaseAdapter {
    private List<MemberProfiles> list;
    private Context context;

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next getView.
     * It must not be null, since getCount calls size on it.
     */
    public RecommendChildAdapter(Context context, List<MemberProfiles> memberProfileses) {
        this.context = context;
        this.list = memberProfileses;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MemberProfiles getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id moves with its slot rather than staying with a
        // profile.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_child, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MemberProfiles memberProfiles = list.get(position);

        viewHolder.FullName.setText(memberProfiles.getFullName());
        viewHolder.MobilePhone.setText(memberProfiles.getMobilePhone());
        viewHolder.MemberCode.setText(memberProfiles.getMemberCode());
        // For example, a PV of 120 and a band name of Gold give the text 120(Gold). A null band
        // name shows as the word null inside the parentheses, because of string concatenation.
        viewHolder.PurchasePV.setText(memberProfiles.getPurchasePV() + "(" + memberProfiles.getMemberBandName() + ")");
        // Uri.parse does not accept null, so a profile without a head image URL gets no image.
        String headImgUrl = memberProfiles.getHeadImgUrl();
        Uri uri = headImgUrl == null ? null : Uri.parse(headImgUrl);
        viewHolder.simpleDraweeView.setImageURI(uri);

        // For a newly inflated row this stores the holder for later reuse; for a recycled row it
        // writes back the same holder.
        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @Bind(R.id.FullName)
        TextView FullName;
        @Bind(R.id.MobilePhone)
        TextView MobilePhone;
        @Bind(R.id.MemberCode)
        TextView MemberCode;
        @Bind(R.id.PurchasePV)
        TextView PurchasePV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
