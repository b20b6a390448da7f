/*
 * Shows a list of shipping addresses for selection and offers server-side actions to make an
 * address the default or to delete it. getView reuses recycled rows, finding the three text views
 * once and keeping them in a ViewHolder stored as the row's tag. setIsDefault and deleteAddress
 * each run a web service call on an AsyncTask. Back on the UI thread, each shows the returned
 * message and asks the hosting MyShipAddressActivity to reload, so the context must be that
 * activity for either action to complete.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.MyShipAddressActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.MyAddress;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.AddressWebService;

import java.util.List;

/**
 * 列表
 */
public class SelectAddressAdapter extends BaseAdapter {
    private Context context;
    private List<MyAddress> list;


    public SelectAddressAdapter(Context context, List<MyAddress> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyAddress getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_address_select, parent, false);

            holder = new ViewHolder();
            holder.Consignee = convertView.findViewById(R.id.Consignee);
            holder.MobilePhone = convertView.findViewById(R.id.MobilePhone);
            holder.Address = convertView.findViewById(R.id.Address);
            // Stored right after inflation so a recycled row hands back the same holder in the
            // else branch.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyAddress address = list.get(position);

        holder.Consignee.setText(address.getConsignee());
        holder.MobilePhone.setText(address.getMobilePhone());
        // The parts are joined with no separator, so province A, city B, county C and street D
        // read as ABCD.
        holder.Address.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
        return convertView;
    }

    class ViewHolder {
        TextView Consignee;
        TextView MobilePhone;
        TextView Address;
    }

    /**
     * Makes the address with this id the default on the server. The request runs in doInBackground
     * off the UI thread, and onPostExecute shows the result message and triggers a reload.
     */
    protected void setIsDefault(final String addressId) {
        android.os.AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                //WebService
                AddressWebService wbs = new AddressWebService();
                return wbs.doSetDefault(addressId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                DialogHelper.alert(context, result.getMessage());
                reload();
            }
        };
        task.execute();
    }

    /**
     * Deletes the address on the server and shows the message that comes back. The list is then
     * reloaded.
     */
    protected void deleteAddress(final String addressId) {
        // Runs the same background-then-UI sequence as setIsDefault, differing only in the web
        // service call.
        android.os.AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                //WebService
                AddressWebService wbs = new AddressWebService();
                return wbs.doDelete(addressId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                DialogHelper.alert(context, result.getMessage());
                reload();
            }
        };
        task.execute();

    }

    /**
     * Casts the context to MyShipAddressActivity, so this throws ClassCastException when the
     * adapter was built with any other context.
     */
    private void reload() {
        MyShipAddressActivity activity = (MyShipAddressActivity) context;
        activity.reLoad();
    }
}
