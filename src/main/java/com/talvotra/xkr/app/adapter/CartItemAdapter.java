/*
 * Shopping-cart list adapter. Each row shows a Products entry with its image, code, price, PV, an
 * editable quantity and a selection checkbox. Every quantity change goes through CartHelper first
 * (sub, add or inputCount). The product's count is then read back with getValue, the list is
 * redrawn with notifyDataSetChanged, and CartSumPriceListener.updateTotalPrice is called so the
 * total follows. The Products objects belong to the caller's list, so selection and count changes
 * made here are seen by whoever holds that list.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.listener.CartSumPriceListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CartItemAdapter extends BaseAdapter {

    private List<Products> list;
    /**
     * Holds the quantities. After every change the adapter copies its value back into the Products
     * object instead of counting locally.
     */
    private CartHelper cartHelper;
    private Context context;
    /**
     * Called after every selection or quantity change so the owner can recompute the total.
     */
    private CartSumPriceListener cartSumPriceListener;

    public CartItemAdapter(List<Products> list,Context context,CartHelper cartHelper,CartSumPriceListener cartSumPriceListener) {
        this.list = list;
        this.context = context;
        this.cartHelper = cartHelper;
        this.cartSumPriceListener = cartSumPriceListener;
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are looked up by hand with findViewById, not through ButterKnife. The holder is
        // tagged once when the row is made and read back for recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.image);
            vh.ProductName = convertView.findViewById(R.id.ProductName);
            vh.ProductNo = convertView.findViewById(R.id.ProductNo);
            vh.ProductPrice = convertView.findViewById(R.id.ProductPrice);
            vh.ProductPV = convertView.findViewById(R.id.ProductPV);
            vh.decrease = convertView.findViewById(R.id.decrease);
            vh.increase = convertView.findViewById(R.id.increase);
            vh.count = convertView.findViewById(R.id.count);
            vh.layout_item_cart = convertView.findViewById(R.id.layout_item_cart);
            vh.selected = convertView.findViewById(R.id.selected);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }



        vh.ProductName.setText(list.get(position).getProductName());
        // Concatenating with an empty string gives setText a String, so a count of 3 shows as "3".
        vh.count.setText(""+list.get(position).getProductCount());
        vh.ProductNo.setText(list.get(position).getProductCode());
        vh.ProductPrice.setText("价格：¥"+list.get(position).getDiscountPrice());
        vh.ProductPV.setText("积分：¥"+list.get(position).getPV());
        // The image string is parsed as a URI and loaded by the SimpleDraweeView.
        vh.image.setImageURI(Uri.parse(list.get(position).getImage()));


        final Products product = list.get(position);
        vh.selected.setChecked(product.isSelected());

        // A new listener is attached on every getView and captures this row's product, so the
        // selection flag is stored on the Products object, not on the row.
        vh.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                product.setSelected(isChecked);
                cartSumPriceListener.updateTotalPrice();
            }
        });
        vh.decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CartHelper is changed first. The count is then read back from it, so the shown
                // value is whatever CartHelper now holds for this product code.
                cartHelper.sub(list.get(position).getProductCode());
                String id = list.get(position).getProductCode();
                list.get(position).setProductCount(cartHelper.getValue(id));
                // Redraws the rows so the quantity field shows the new value. The total is
                // refreshed right after.
                notifyDataSetChanged();
                cartSumPriceListener.updateTotalPrice();
            }
        });
        vh.increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartHelper.add(list.get(position).getProductCode());
                String id = list.get(position).getProductCode();
                list.get(position).setProductCount(cartHelper.getValue(id));
                notifyDataSetChanged();
                cartSumPriceListener.updateTotalPrice();
            }
        });
        final ViewHolder holder = vh;
        // Touching the quantity field makes it focusable so the keyboard can edit it. The product
        // is stored as the field's tag. Returning false lets the EditText still handle the touch.
        vh.count.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.count.setFocusable(true);
                holder.count.setFocusableInTouchMode(true);
                holder.count.setTag(list.get(position));
                return false;
            }
        });
        // Touching anywhere else on the row ends editing. Focus is removed and the typed value is
        // committed to CartHelper.
        vh.layout_item_cart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 失去焦点
                holder.count.setFocusable(false);
                holder.count.setFocusableInTouchMode(false);
                int count = 0;
                // An empty field gives 0, and 0 is then raised to 1. For example, clearing the
                // field and tapping the row sets the quantity to 1.
                if(!(( holder.count.getText().toString() == null ) || (holder.count.getText().toString().length() == 0 ))){
                    try {
                        count = Integer.parseInt(holder.count.getText().toString());
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                }
                if(count == 0){
                    count = 1;
                }
                // inputCount sets the quantity outright. getValue then reads back what CartHelper
                // kept, and the field is rewritten with that value.
                cartHelper.inputCount(list.get(position).getProductCode(),count);
                list.get(position).setProductCount(cartHelper.getValue(list.get(position).getProductCode()));
                holder.count.setText(""+list.get(position).getProductCount());
                notifyDataSetChanged();
                cartSumPriceListener.updateTotalPrice();
                // Returning false leaves the touch to the row's children and normal click
                // handling.
                return false;
            }
        });

        return convertView;
    }


    /**
     * Inner class whose fields are filled once in getView. The holder lives in the row's tag so
     * recycled rows skip the lookups.
     */
    class ViewHolder {
        SimpleDraweeView image;
        TextView ProductName,ProductPrice,decrease,increase,ProductNo,ProductPV;
        EditText count;
        LinearLayout layout_item_cart;
        CheckBox selected;

    }
}
