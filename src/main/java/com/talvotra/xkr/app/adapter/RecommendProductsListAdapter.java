/*
 * Lists Products, each with a quantity that lives in the hosting RecommendNewMembersActivity and
 * is keyed by product code. getView fills in the product fields and reads the current quantity
 * through activity.getValue into two views. The decrease and increase controls call activity.sub
 * or activity.add and then read the value back. The activity's stored value is what both views
 * show; the row keeps no count of its own.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RecommendNewMembersActivity;
import com.talvotra.xkr.app.bean.Products;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendProductsListAdapter extends BaseAdapter {

    private List<Products> list;
    private Context context;

    /**
     * The arguments come in the order list, then context, unlike the member adapters. The context
     * must be a RecommendNewMembersActivity, because getView casts it to that type.
     */
    public RecommendProductsListAdapter(List<Products> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Products getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_products, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cast throws ClassCastException for any other context. The activity holds the
        // quantity store that the views and listeners below use.
        final RecommendNewMembersActivity activity = (RecommendNewMembersActivity) context;

        final Products products = getItem(position);

        viewHolder.image.setImageURI(Uri.parse(products.getImage()));
        viewHolder.ProductName.setText(products.getProductName());
        viewHolder.ProductNo.setText(products.getProductCode());
        viewHolder.ProductPrice.setText("价格：" + products.getDiscountPrice());
        viewHolder.ProductPV.setText("PV：" + products.getPV());
        // For example, when getValue returns 3 for this product code, tv_count shows x3 and count
        // shows the bare 3.
        viewHolder.tv_count.setText("x" + activity.getValue(getItem(position).getProductCode()));
        viewHolder.count.setText(String.valueOf(activity.getValue(getItem(position).getProductCode())));

        // Listeners are set anew on every getView, replacing those from the row's previous
        // position, so a recycled row acts on the product it now shows. The position parameter is
        // final so that the anonymous listeners can capture it.
        viewHolder.decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product is looked up again by position at click time, so the click reads the
                // list as it stands then.
                activity.sub(getItem(position).getProductCode());
                // Both the count field and tv_count are refreshed after a change.
                viewHolder.count.setText(String.valueOf(activity.getValue(getItem(position).getProductCode())));
                viewHolder.tv_count.setText("x" + activity.getValue(getItem(position).getProductCode()));
            }
        });

        viewHolder.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same order as decrease: the stored quantity changes first. Both
                // views are then refreshed from getValue, so they show the activity's value rather
                // than a local count.
                activity.add(getItem(position).getProductCode());
                viewHolder.count.setText(String.valueOf(activity.getValue(getItem(position).getProductCode())));
                viewHolder.tv_count.setText("x" + activity.getValue(getItem(position).getProductCode()));
            }
        });


        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.ProductName)
        TextView ProductName;
        @Bind(R.id.ProductNo)
        TextView ProductNo;
        @Bind(R.id.ProductPV)
        TextView ProductPV;
        @Bind(R.id.ProductPrice)
        TextView ProductPrice;
        @Bind(R.id.decrease)
        TextView decrease;
        @Bind(R.id.count)
        EditText count;
        @Bind(R.id.increase)
        TextView increase;
        @Bind(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
