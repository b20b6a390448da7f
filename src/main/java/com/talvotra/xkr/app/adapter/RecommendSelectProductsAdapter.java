/*
 * Lists Products so that one can be picked, with a quantity typed or stepped in each row's count
 * field. The quantity lives only in that EditText: decrease and increase read it through
 * typedCount, adjust it and write it back. Pressing select reads the same field and then,
 * depending on orderType, starts one of two activities. It starts RecommendNewMembersActivity with
 * the product code and count, or OrderFromActivity with the Products object carrying the count.
 * After starting either one it finishes the current activity, which must be the context passed in.
 */
package com.talvotra.xkr.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.OrderFromActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RecommendNewMembersActivity;
import com.talvotra.xkr.app.bean.Products;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendSelectProductsAdapter extends BaseAdapter {

    private List<Products> list;
    private Context context;
    /**
     * Chooses what select does: "1" opens RecommendNewMembersActivity and "4" opens
     * OrderFromActivity. With any other value, select does nothing. The value must not be null,
     * since equals is called on it.
     */
    private String orderType;

    public RecommendSelectProductsAdapter(List<Products> list, Context context, String orderType) {
        this.list = list;
        this.context = context;
        this.orderType = orderType;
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
        // viewHolder is final so that the click listeners below can read and write this row's
        // count field.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_select_product, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Products products = getItem(position);

        viewHolder.image.setImageURI(Uri.parse(products.getImage()));
        viewHolder.ProductName.setText(products.getProductName());
        viewHolder.ProductNo.setText(products.getProductCode());
        viewHolder.ProductPrice.setText("价格：" + products.getDiscountPrice());
        viewHolder.ProductPV.setText("PV：" + products.getPV());

        // The listeners are replaced on every getView, so a recycled row's buttons act on the
        // position the row now shows. getView never writes the count field, so its text stays with
        // the row view across recycling.
        viewHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field counts as 1, so pressing select without typing picks one item.
                // Text that is not a whole number also becomes 1, through typedCount.
                int count = 1;
                if (viewHolder.count.getText().toString().trim().length() > 0) {
                    count = typedCount(viewHolder);
                }
                if (orderType.equals("1")){
                    Intent intent = new Intent(context, RecommendNewMembersActivity.class);
                    // The extras are the product code under the key id and the count as an int
                    // under the key count. The receiving activity has to read them with those keys
                    // and types.
                    intent.putExtra("id",getItem(position).getProductCode());
                    intent.putExtra("count",count);
                    context.startActivity(intent);
                    // Casting in order to finish requires the context to be an Activity. finish
                    // closes the picker after the next screen is started, so going back does not
                    // return to it.
                    Activity activity = (Activity) context;
                    activity.finish();
                }else if (orderType.equals("4")){
                    Intent intent = new Intent(context, OrderFromActivity.class);
                    Bundle bundle = new Bundle();
                    Products products = getItem(position);
                    // This path sends the typed count as the quantity; it also changes the shared
                    // Products object in the list.
                    products.setProductCount(count);
                    bundle.putSerializable("products",products);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    Activity activity = (Activity) context;
                    activity.finish();
                }

            }
        });

        viewHolder.decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 1;
                if (viewHolder.count.getText().toString().trim().length() > 0) {
                    count = typedCount(viewHolder);
                }
                // Decrease stops at 1: a count of 1 or 0 is left as it is. For example, 3 becomes
                // 2, but 1 stays 1.
                if (count != 0 && count != 1) {
                    count--;
                    viewHolder.count.setText(String.valueOf(count));
                }
            }
        });

        viewHolder.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field is treated as 1, so the first press on an empty field shows 2.
                int count = 1;
                if (viewHolder.count.getText().toString().trim().length() > 0) {
                    count = typedCount(viewHolder);
                }
                // No upper bound is applied here, for example 9 becomes 10.
                count++;
                viewHolder.count.setText(String.valueOf(count));
            }
        });

        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * The typed count; text that is no whole number, such as one too long for an int, counts as 1.
     */
    private static int typedCount(ViewHolder viewHolder) {
        try {
            // The text is trimmed first, so " 5 " reads as 5.
            return Integer.parseInt(viewHolder.count.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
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
        @Bind(R.id.select)
        Button select;
        @Bind(R.id.decrease)
        TextView decrease;
        @Bind(R.id.count)
        EditText count;
        @Bind(R.id.increase)
        TextView increase;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
