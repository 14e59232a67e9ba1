/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: a RecyclerView adapter over
 * a list, one layout for every item (bound by the subclass's convert), an empty view shown while
 * the list is empty, and a load-more footer that asks its listener for the next page when the
 * user scrolls to it (states: waiting, loading, failed (tap to retry), no more data).
 */
package com.chad.library.adapter.base;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the list, empty view and load-more footer of the library's BaseQuickAdapter, but none of
 * its header and footer views, item click listeners or item animations. The footer here is a plain
 * TextView with constant text and size. In the library, the footer is a LoadMoreView that
 * setLoadMoreView can replace.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();

    private FrameLayout mEmptyLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mEnableLoadMoreEndClick;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    /** The footer view now bound, so a state change shows without a rebind. */
    private TextView mLoadMoreView;

    private RecyclerView mRecyclerView;
    private boolean mScrollListenerAdded;

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /* ---------------- data ---------------- */

    public List<T> getData() {
        return mData;
    }

    /**
     * When a load-more listener is set, the library also turns load more back on here. This stub
     * resets only the footer state. So a list whose footer was taken away by
     * setEnableLoadMore(false) or disableLoadMoreIfNotFullPage still has no footer after new data
     * arrives.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /* ---------------- empty view ---------------- */

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        boolean wasShown = isEmptyViewShown();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null && lp.height >= 0) {
            height = lp.height;
        }
        if (mEmptyLayout.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            // shown already: its params hold the RecyclerView's record of the view
            mEmptyLayout.getLayoutParams().height = height;
        } else {
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        if (wasShown || isEmptyViewShown()) {
            notifyDataSetChanged();
        }
    }

    /** The container that holds the empty view (null before setEmptyView). */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    /* ---------------- load more ---------------- */

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        int before = getLoadMoreViewCount();
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        bindRecyclerView(recyclerView);
        notifyFooterCountChanged(before);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreStatus == STATUS_LOADING) {
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        notifyFooterCountChanged(before);
    }

    public boolean isLoading() {
        return mLoadMoreStatus == STATUS_LOADING;
    }

    /** The page asked for has come: the footer waits for the next scroll to the end. */
    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    /** No page follows: the footer says so and asks no more. */
    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    /** Whether a tap on the "no more data" footer asks for the next page again (off by default). */
    public void enableLoadMoreEndClick(boolean enable) {
        mEnableLoadMoreEndClick = enable;
    }

    /** The page could not be had: the footer offers a retry. */
    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    /**
     * Turns load more off when every item of the list fits on the screen, checked once the list
     * has been laid out with its new data.
     */
    public void disableLoadMoreIfNotFullPage() {
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.hasPendingAdapterUpdates() || recyclerView.isLayoutRequested()) {
                    if (recyclerView.isAttachedToWindow()) {
                        recyclerView.postDelayed(this, 50);
                    }
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager) || mData.isEmpty()) {
                    return;
                }
                LinearLayoutManager linear = (LinearLayoutManager) manager;
                if (linear.findFirstCompletelyVisibleItemPosition() == 0
                        && linear.findLastCompletelyVisibleItemPosition() >= mData.size() - 1) {
                    setEnableLoadMore(false);
                }
            }
        });
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private void notifyFooterCountChanged(int before) {
        int after = getLoadMoreViewCount();
        if (before == after) {
            return;
        }
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else if (after == 1) {
            notifyItemInserted(mData.size());
        } else {
            notifyItemRemoved(mData.size());
        }
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        showLoadMoreStatus();
    }

    private void showLoadMoreStatus() {
        if (mLoadMoreView == null) {
            return;
        }
        switch (mLoadMoreStatus) {
            case STATUS_FAIL:
                mLoadMoreView.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                mLoadMoreView.setText("没有更多数据了");
                break;
            default:
                mLoadMoreView.setText("加载中…");
                break;
        }
    }

    /** Asks for the next page when the footer is on screen after the user has scrolled. */
    private void checkLoadMore(RecyclerView recyclerView, int dx, int dy) {
        // The library asks for the next page as soon as the footer row is bound in
        // onBindViewHolder, so a short list that shows its footer at once loads again without any
        // scroll. This stub asks only from its scroll listener, and only when the list has moved
        // or can still scroll back.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreStatus != STATUS_DEFAULT
                || getLoadMoreViewCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        boolean scrolled = dx != 0 || dy != 0
                || recyclerView.canScrollVertically(-1) || recyclerView.canScrollHorizontally(-1);
        if (scrolled && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= getItemCount() - 1) {
            requestLoadMore(recyclerView);
        }
    }

    private void requestLoadMore(RecyclerView recyclerView) {
        setLoadMoreStatus(STATUS_LOADING);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null && mLoadMoreStatus == STATUS_LOADING) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    private void bindRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView != null && !mScrollListenerAdded) {
            mScrollListenerAdded = true;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (rv.getAdapter() == BaseQuickAdapter.this) {
                        checkLoadMore(rv, dx, dy);
                    }
                }
            });
        }
    }

    /* ---------------- RecyclerView.Adapter ---------------- */

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return createBaseViewHolder(mEmptyLayout);
        }
        if (viewType == LOADING_VIEW) {
            return createBaseViewHolder(createLoadMoreView(parent));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private TextView createLoadMoreView(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                parent.getResources().getDisplayMetrics());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(Color.GRAY);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean retry = mLoadMoreStatus == STATUS_FAIL || mLoadMoreStatus == STATUS_END && mEnableLoadMoreEndClick;
                if (retry && mRecyclerView != null) {
                    requestLoadMore(mRecyclerView);
                }
            }
        });
        return footer;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView = (TextView) holder.itemView;
                showLoadMoreStatus();
                break;
            default:
                convert(holder, mData.get(position));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The empty view and the footer take a whole row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == EMPTY_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
