/*
 * Feeds a list widget one row per WalletExchanges entry, showing the exchange type, the other
 * party's member code, the amount and the formatted creation time. getView reuses a recycled row's
 * tagged ViewHolder, or inflates item_wallet_exchange and binds a new one. Which party is shown
 * depends on the member code stored in shared preferences, which is read again for every row.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.WalletExchanges;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;

import java.util.List;

public class WalletExchangeAdapter extends BaseAdapter {
    private List<WalletExchanges> list;
    private Context context;

    public WalletExchangeAdapter(Context context, List<WalletExchanges> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WalletExchanges getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_exchange, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WalletExchanges bean = list.get(position);
        // The empty default means no stored code; then only an empty FromMemberCode matches, and
        // every other row takes the second branch.
        String code= SharedPreferencesHelper.read(context,"MEMBER_CODE","");
        // When the current member sent the exchange, the receiver's code is shown under a
        // receiving-party label. Otherwise the sender's code is shown under a sending-party label,
        // which has no colon. A null FromMemberCode throws here.
        if(bean.getFromMemberCode().equals(code)) {
            viewHolder.WalletExchangeTypeName.setText(bean.getWalletExchangeTypeName());
            viewHolder.ToMemberName.setText("转入方:" +bean.getToMemberCode());
        }else {
            viewHolder.WalletExchangeTypeName.setText(bean.getWalletExchangeTypeName());
            viewHolder.ToMemberName.setText("转出方"+ bean.getFromMemberCode());
        }
        // The amount string is shown as given after the yuan sign, with no parsing or colouring.
        viewHolder.Amount.setText("¥" +bean.getAmount());
        int index=bean.getCreationTime().indexOf(" ");
        if (index >= 0) bean.getCreationTime().substring(0,index);
        viewHolder.CreationTime.setText(DateHelper.DateFormatting(bean.getCreationTime()));
        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.WalletExchangeTypeName)
        TextView WalletExchangeTypeName;
        @Bind(R.id.ToMemberName)
        TextView ToMemberName;
        @Bind(R.id.Amount)
        TextView Amount;
        @Bind(R.id.CreationTime)
        TextView CreationTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
