/*
 * Shows the order list as five swipeable tabs. onCreate binds the views, sets a pager adapter that
 * creates one TabPageContentFragment per title, and links the TabPageIndicator to the pager. It
 * then opens the tab given by the "currentItem" extra. The activity also serves as its own
 * TabPageIndicatorCurrentItemListener, reporting the pager's current page through getCurrent.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.fragment.TabPageContentFragment;
import com.talvotra.xkr.app.listener.TabPageIndicatorCurrentItemListener;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends FragmentActivity implements TabPageIndicatorCurrentItemListener {
    @Bind(R.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments;
    /**
     * The array length sets the page count, and each index is the argument passed to
     * TabPageContentFragment.newInstance.
     */
    private String title[] = {"全部订单", "待付款", "待发货", "待收货", "已完成 "};
    int currentItem = 0;
    TabPageIndicatorCurrentItemListener tabListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // The listener is the activity itself, so getCurrent below answers for it.
        tabListener = this;
        initFragment();
        // Defaults to 0, the first tab, when the extra is absent; a valid value lies in 0..4,
        // matching the five titles.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        // The adapter must be set before setViewPager, because the indicator builds its tabs from
        // the adapter's count and page titles.
        viewPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        tabPageIndicator.setViewPager(viewPager);
        // Page 0 is already the pager's starting page, so only a nonzero request needs a jump.
        if (currentItem != 0)
            viewPager.setCurrentItem(currentItem);
    }

    @OnClick(R.id.toolbar_back)
    public void doBack() {
        onBackPressed();
    }


    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this when a page's fragment does not yet exist; position runs from 0 to
            // 4.
            Fragment fragment = TabPageContentFragment.newInstance(position);
            Log.i("TAG", "position = " + position);
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Override
    public int getCurrent() {
        // Returns 0 when called before the pager is bound or after unbind has cleared it.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    private void initFragment() {
        fragments = new ArrayList<Fragment>();
        // Each fragment gets its tab index under "newType", 0 for all orders up to 4 for
        // completed.
        for (int i = 0; i < title.length; i++) {
            TabPageContentFragment listFragment = new TabPageContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("newType", i);
            listFragment.setArguments(bundle);
            fragments.add(listFragment);
        }
    }
}
