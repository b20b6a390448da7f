/*
 * Shows the shopping cart as a list of products fetched for the codes held in the
 * application-level cart map, and lets the user select, select all and delete items.
 * refreshCartItemList loads the products on a background task, copies each item's quantity from
 * the map and the select-all state onto it, and installs a fresh adapter. The adapter receives
 * this fragment as its sum listener, so it can call updateTotalPrice. The selected total is cached
 * in price, which toNext reads when it hands the selected items to the order screen, so
 * updateTotalPrice must run after any selection change and before checkout.
 */
package com.talvotra.xkr.app.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.MainActivity;
import com.talvotra.xkr.app.OrderFromActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.adapter.CartItemAdapter;
import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Cart;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.helper.CartHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.PriceHelper;
import com.talvotra.xkr.app.listener.CartSumPriceListener;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.ProductWebService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment implements CartSumPriceListener{
    @Bind(R.id.check_and_delete)
    LinearLayout check_and_delete;
    @Bind(R.id.listView)
    ListView listView;
    CartItemAdapter adapter;
    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.select_all_1)
    CheckBox checkedAll;
    @Bind(R.id.delete_from_cart)
    TextView deleteFromCart;
    @Bind(R.id.total_price)
    TextView total_price;
    @Bind(R.id.total_pv)
    TextView total_pv;
    @Bind(R.id.layout_cart_no_data)
    RelativeLayout layout_cart_no_data;
    /**
     * Points to the Application object itself, so the cart contents outlive this fragment's views.
     */
    CartHelper cartHelper;
    /**
     * Null until the first successful load, replaced wholesale on each refresh and shrunk in place
     * by deletion.
     */
    List<Products> proList;
    /**
     * Sum of the selected items' prices from the last updateTotalPrice call; toNext refuses
     * checkout while it is zero or negative.
     */
    double price = 0.00;
    double pv = 0.00;
    LoadingView loadingView;
    boolean isBackHidden = false;//显示后在onResume时再刷新
    CartSumPriceListener cartSumPriceListener;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the fragment again refreshes now and also sets isBackHidden, so the next
        // onResume refreshes again. Hiding clears the flag, so resuming while hidden does no
        // fetch.
        if(!hidden){
            isBackHidden = true;
            refreshCartItemList();
        }else{
            isBackHidden = false;
        }
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        // Handed to every new adapter so that item changes can recompute the totals here.
        cartSumPriceListener = this;
        loadingView = new LoadingView(viewDialogLoading);
        // This cast fails with ClassCastException unless the app's Application class implements
        // CartHelper.
        cartHelper = (CartHelper) getActivity().getApplication();

        checkedAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doCheckedAll(isChecked, true);
            }
        });
        // Runs after the listener is set, so it goes through doCheckedAll; proList is still null
        // here, so loaded items take their selection from this box's state.
        checkedAll.setChecked(true);

        deleteFromCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteCartItemFromCart();
            }
        });

        refreshCartItemList();
        return view;
    }

    public void refreshCartItemList() {
        // The select-and-delete bar is shown or hidden from the cart map before the fetch, not
        // from the loaded list.
        if(cartHelper.getMapKey().length == 0){
            check_and_delete.setVisibility(View.GONE);
        }else{
            check_and_delete.setVisibility(View.VISIBLE);
        }
        AsyncTask<Void, Void, List<Products>> task = new AsyncTask<Void, Void, List<Products>>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if(loadingView != null){
                    loadingView.beforeLoading();
                }

                // The empty-cart layout is also decided from the map, before the network result
                // arrives.
                CartIfData();
            }

            @Override
            protected List<Products> doInBackground(Void... params) {
                ProductWebService service = new ProductWebService();
                // The map keys serve as product codes, and onPostExecute reads each product's
                // quantity back with getValue(productCode).
                String[] t = cartHelper.getMapKey();
                return service.doGetProductList(t);
            }

            @Override
            protected void onPostExecute(List<Products> products) {
                super.onPostExecute(products);

                // onDestroyView's unbind nulls listView, so this check stops a late result from
                // touching released views or a detached fragment.
                if (listView == null || getActivity() == null) {
                    return;
                }

                if(loadingView != null){
                    loadingView.afterLoading();
                }

                // A null result keeps the previous list and adapter; only the loading view is
                // hidden.
                if (products != null) {
                    proList = new ArrayList<>();
                    int count;
                    for (Products product : products) {
                        count = cartHelper.getValue(product.getProductCode());
                        product.setProductCount(count);
                        // Reloaded items copy the select-all box, so if it is unchecked every item
                        // starts unselected and the total shows 0.00.
                        product.setSelected(checkedAll.isChecked());
                        proList.add(product);
                    }
                    adapter = new CartItemAdapter(proList,getActivity(),cartHelper, cartSumPriceListener);
                    listView.setAdapter(adapter);

                    updateTotalPrice();
                }
            }
        };

        task.execute();
    }

    //----------导航栏按钮事件--------------------

    @OnClick({R.id.Refresh})
    public void doOperation(View view){
        switch (view.getId()){
            case R.id.Refresh:
                refreshCartItemList();
                break;
            default:
                break;
        }
    }
    //----------删除购物车商品----------
    void doDeleteCartItemFromCart() {
        if (proList != null && proList.size() > 0) {
            // Selected items are gathered first and removed in a second pass, because removing
            // from proList inside its own for-each loop would throw
            // ConcurrentModificationException.
            List<Products> items = new ArrayList<Products>();
            for (Products item : proList) {
                if (item.isSelected()) {
                    items.add(item);
                }
            }
            for (Products item : items) {
                proList.remove(item);
                // Removing the item from the cart map as well keeps the next refresh from bringing
                // it back.
                cartHelper.remove(item.getProductCode());
            }
            adapter.notifyDataSetChanged();
        }

        // This runs even when proList is null, so the bar, the totals and the empty state still
        // follow the map.
        if(cartHelper.getMapKey().length == 0){
            check_and_delete.setVisibility(View.GONE);
        }else{
            check_and_delete.setVisibility(View.VISIBLE);
        }
        updateTotalPrice();
        CartIfData();
    }
    //---------判断购物车数据---------
    private void CartIfData() {
        if (cartHelper.getMapKey().length != 0) {
            layout_cart_no_data.setVisibility(View.GONE);
        } else {
            layout_cart_no_data.setVisibility(View.VISIBLE);
        }
    }

    public void doCheckedAll(boolean isChecked, boolean isNotifyDataSetChanged) {
        // Does nothing before the first load or on an empty list, and never recomputes the totals
        // itself.
        if (proList != null && proList.size() > 0) {
            for (Products item : proList) {
                item.setSelected(isChecked);
            }
            if(isNotifyDataSetChanged){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(isBackHidden){
            refreshCartItemList();
        }
    }

    @OnClick({R.id.next})
    public void toNext() {
        MainActivity activity = (MainActivity) getActivity();
        // A user who is not signed in is sent to fragment 4, and a flag is stored in the
        // IsCartForLogin preferences. commit writes it synchronously before the alert appears.
        if (!Rest.getInstance().isSignIn()) {
            activity.jumpFragment(4);
            SharedPreferences sp = getActivity().getSharedPreferences("IsCartForLogin", Context.MODE_PRIVATE);//判断购物车登录
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isCartForLogin", true);
            editor.commit();
            DialogHelper.alert(getActivity(), "请先登录后再进行操作!");
        } else if (proList != null) {
            //判断proList的个数
            if (proList.size() == 0) {
                DialogHelper.alert(getActivity(), "购物车不能为空，请选择要购买的商品并加入购物车!");
            } else if (price <= 0 ) {
                DialogHelper.alert(getActivity(), "购买的总金额是0.00，请选择要购买的商品后再进行下一步!");
            } else {
                // Only the selected items go to the order, the same set that price was summed
                // from.
                List<Products> checks = new ArrayList<>();
                for (Products product : proList) {
                    if (product.isSelected()) {
                        checks.add(product);
                    }
                }

                Cart cart = new Cart();
                cart.setTotalPrice(price);
                cart.setCartItemList(checks);//选中的商品

                Bundle bundle = new Bundle();
                bundle.putSerializable(Cart.NAME, cart);

                Intent intent = new Intent(getActivity(), OrderFromActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            DialogHelper.alert(getActivity(), "购物车不能为空，请选择要购买的商品并加入购物车!");
        }
    }

    @OnClick({R.id.CartToShop})
    public void toCartToShopOnClick(){
        MainActivity activity = (MainActivity) getActivity();
        // Switches the host MainActivity to fragment 1; the cast fails if this fragment sits in
        // another activity.
        activity.jumpFragment(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void updateTotalPrice() {
        // A null proList sums an empty list, so both labels show 0.00.
        List<Products> checks = new ArrayList<>();
        if (proList != null) {
            for (Products product : proList) {
                if (product.isSelected()) {
                    checks.add(product);
                }
            }
        }
        price = PriceHelper.doSumPrice(checks);
        pv = PriceHelper.doSumPV(checks);

        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, so 12.5
        // shows as ¥12.50 and 0.456 as ¥0.46.
        DecimalFormat df = new DecimalFormat("#0.00");
        total_price.setText("¥" + df.format(price));
        total_pv.setText("¥" + df.format(pv));
    }
}
