/*
 * Wraps one scrollable child and turns vertical drags past its ends into refresh callbacks.
 * onInterceptTouchEvent takes over a gesture once it moves beyond the touch slop toward an end the
 * child cannot scroll past. onTouchEvent then measures the whole drag at release, and a drag of at
 * least 60dp shows the header or footer tip and calls the matching listener. The visible tip also
 * serves as the busy flag, so the listener must call onHeaderRefreshComplete or
 * onFooterRefreshComplete when its load ends, or no later pull is accepted.
 */
package com.talvotra.xkr.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载：包裹一个列表，列表在顶部时下拉、在底部时上拉超过60dp触发
 */
public class PullToRefreshView extends LinearLayout {

    private View mTarget;
    private TextView mHeaderView;
    private TextView mFooterView;
    private float mDownY;
    private final int mTouchSlop;
    private final float mPullDistance;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // e.g. at density 3 this is 180 px.
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child declared in XML is taken as the list. It gets height 0 with weight 1, so
        // it fills the space the tip views leave.
        mTarget = getChildAt(0);
        if (mTarget != null) {
            mTarget.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        mHeaderView = createTipView("正在刷新...");
        mFooterView = createTipView("正在加载...");
        // The header goes above the list at index 0, and the footer goes after it.
        addView(mHeaderView, 0);
        addView(mFooterView);
    }

    private TextView createTipView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // One sixth of the 60dp pull distance, so 10dp above and below the text.
        int padding = (int) (mPullDistance / 6);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void onFooterRefreshComplete() {
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private boolean canPullDown() {
        // canScrollVertically(-1) is false only when the child is at its top, and
        // canScrollVertically(1) in canPullUp is false only at its bottom.
        return mOnHeaderRefreshListener != null && mTarget != null && !mTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mOnFooterRefreshListener != null && mTarget != null && !mTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // dy is measured from the touch-down point; e.g. with the list at its top and a
                // slop of 16, a 20 px downward move is intercepted, while an upward move there
                // stays with the list.
                return (dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // No new pull while one is loading, or a late page would land after the new one.
                if (mHeaderView.getVisibility() == VISIBLE || mFooterView.getVisibility() == VISIBLE) {
                    break;
                }
                if (dy >= mPullDistance && canPullDown()) {
                    mHeaderView.setVisibility(VISIBLE);
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (dy <= -mPullDistance && canPullUp()) {
                    mFooterView.setVisibility(VISIBLE);
                    mOnFooterRefreshListener.onFooterRefresh(this);
                }
                break;
        }
        // Returning true keeps the gesture's later events, including ACTION_UP, coming to this
        // view.
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
