/*
 * Builds a page that lists a course's first-level catalog entries in a vertical RecyclerView and
 * forwards taps on them to a listener set by the host. initView must run first, because it
 * inflates the layout and creates the adapter that initData, initEventListener and setPlayPosition
 * use. initData fills the adapter from the course detail data, or shows an empty view with a "no
 * data" text, and then attaches the tap bridge. setPlayPosition and refresh let the host mark the
 * current entry and redraw the list.
 */
package com.telletra.publiccourse.paper;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletra.common_library.adapter.FirstVideoListAdapter;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.publiccourse.R;
import com.telletra.publiccourse.presenter.PublicCourseDetailPreseneter;

/**
 * 一级课程
 */
public class FirstVideoListPaper extends BasePaper<PublicCourseDetailPreseneter> {
    private RecyclerView recyclerview;

    /**
     * Created in initView; every method here except refresh assumes it is already non-null.
     */
    private FirstVideoListAdapter firstVideoListAdapter;

    public FirstVideoListPaper(Activity mActivity, PublicCourseDetailPreseneter mPresenter) {
        super(mActivity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_layout_first_video_list_paper, null);

        recyclerview = view.findViewById(R.id.recyclerview);

        firstVideoListAdapter = new FirstVideoListAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(firstVideoListAdapter);

        return view;
    }

    /**
     * A list with one or more entries replaces the adapter contents. A null or empty list clears
     * them and installs the shared empty layout with the "no data" text, so a course with zero
     * first-level entries shows a message instead of a blank area. The tap bridge is attached
     * again on every call.
     */
    public void initData(VideoListBean.DataBean data) {
        if (data.getCourseCatalogOneVoList() != null && data.getCourseCatalogOneVoList().size() > 0) {
            firstVideoListAdapter.setNewData(data.getCourseCatalogOneVoList());
        } else {
            firstVideoListAdapter.setNewData(null);
            firstVideoListAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            setEmptyViewText(firstVideoListAdapter.getEmptyView(), mActivity.getResources().getString(R.string.no_data_str), true);
        }

        initEventListener();
    }

    /**
     * Replaces the adapter's listener with one that passes the item and position unchanged to the
     * listener given to setOnItemClickListener. That field is read at tap time, not here, so the
     * host may set it after initData.
     */
    @Override
    public void initEventListener() {
        super.initEventListener();
        firstVideoListAdapter.setOnItemClickListener(new FirstVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoListBean.DataBean.CourseCatalogOneVoListBean item, int position) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    /**
     * The index goes straight to the adapter; no range check happens in this class.
     */
    public void setPlayPosition(int position) {
        firstVideoListAdapter.setCurrentPosition(position);
    }

    /**
     * The null check makes this harmless before initView has created the adapter.
     * notifyDataSetChanged redraws every row, for example after setPlayPosition.
     */
    public void refresh() {
        if (firstVideoListAdapter != null) {
            firstVideoListAdapter.notifyDataSetChanged();
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(VideoListBean.DataBean.CourseCatalogOneVoListBean item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
