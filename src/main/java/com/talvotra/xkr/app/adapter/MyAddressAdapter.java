/*
 * Shows saved shipping addresses, each row with consignee, phone, full address and three actions:
 * make default, edit in ShippingAddressActivity, and delete. The list, getItem, setIsDefault and
 * deleteAddress come from SelectAddressAdapter; this class supplies its own row layout and wires
 * the actions to them.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.ShippingAddressActivity;
import com.talvotra.xkr.app.bean.MyAddress;

import java.util.List;

/**
 * 我的收货地址列表：设为默认、编辑、删除
 */
public class MyAddressAdapter extends SelectAddressAdapter {
    /**
     * Kept here for inflation and for starting the edit screen.
     */
    private Context context;

    public MyAddressAdapter(Context context, List<MyAddress> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_address_list, parent, false);

            holder = new ViewHolder();
            holder.Consignee = convertView.findViewById(R.id.Consignee);
            holder.MobilePhone = convertView.findViewById(R.id.MobilePhone);
            holder.Address = convertView.findViewById(R.id.Address);
            holder.IsDefault = convertView.findViewById(R.id.IsDefault);
            holder.Edit = convertView.findViewById(R.id.address_edit);
            holder.Delete = convertView.findViewById(R.id.address_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyAddress address = getItem(position);

        holder.Consignee.setText(address.getConsignee());
        holder.MobilePhone.setText(address.getMobilePhone());
        // The four parts are joined with no separator, so province, city, county and street run
        // together as one line.
        holder.Address.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
        // parseBoolean is true only for the text "true" in any case, so null or any other value
        // marks the row as not default.
        if (Boolean.parseBoolean(address.getIsDefault())) {
            holder.IsDefault.setText("默认地址");
            // Disabling the label stops a tap on the address that is already default.
            holder.IsDefault.setEnabled(false);
        } else {
            holder.IsDefault.setText("设为默认");
            holder.IsDefault.setEnabled(true);
        }
        // Listeners are set on every call, recycled rows included, so each one acts on the address
        // now at this position.
        holder.IsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsDefault(address.getAddressId());
            }
        });
        holder.Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShippingAddressActivity.class);
                // The whole MyAddress object is passed as extra "address" for the edit screen to
                // read.
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });
        holder.Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress(address.getAddressId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView Consignee;
        TextView MobilePhone;
        TextView Address;
        TextView IsDefault;
        TextView Edit;
        TextView Delete;
    }
}
