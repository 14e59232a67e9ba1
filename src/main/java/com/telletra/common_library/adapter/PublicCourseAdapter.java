/*
 * Fills a list of course cards. Each row loads the cover image with a fallback drawable and shows
 * the title, teacher name and lecture count. The image, title and bottom block are each sized to
 * half the screen width after a fixed 66dp margin. Taps pass a double-click guard before reaching
 * an optional OnItemClickListener set by the host. The bottom divider is shown only on the last
 * row.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.CourseBean;
import com.telletra.common_library.custom.roundImage.MultiShapeView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ImageLoader;

/**
 * 功能描述：公开课列表
 */
public class PublicCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Null until setOnItemClickListener is called, and while it is null, taps on a card do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public PublicCourseAdapter(Activity mActivity) {
        super(R.layout.common_item_public_course);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, CourseBean item) {

        LinearLayout llItem = help.getView(R.id.ll_item);
        MultiShapeView ivPicture = help.getView(R.id.iv_picture);
        TextView tvTitle = help.getView(R.id.tv_title);
        TextView tvName = help.getView(R.id.tv_name);
        TextView tvCourseNum = help.getView(R.id.tv_course_num);
        LinearLayout llBottomContent = help.getView(R.id.ll_bottom_content);
        View viewBottomLine = help.getView(R.id.view_bottom_line);

        // The "" + prefix turns a null image address into the text null, and default_wk_img is
        // passed as the fallback drawable.
        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getCourseImage() + "", ivPicture, R.drawable.default_wk_img);
        tvTitle.setText(item.getCourseName() + "");
        tvName.setText(item.getTeaName() + "");
        // For example, a total of 12 renders as 共12讲.
        tvCourseNum.setText("共" + item.getTotalVideo() + "讲");

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap that AppUtil.isDoubleClick judges too soon after the previous one returns
                // before the listener runs.
                if (AppUtil.isDoubleClick()) {
                    return;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

        //设置图片宽高
        setCommentImageViewWidthAndHeight(ivPicture);

        //设置View宽度
        setViewWidth(tvTitle);
        //设置View宽度
        setViewWidth(llBottomContent);

        // The adapter position is compared with the last data index, so with 5 items only position
        // 4 shows the divider.
        if (help.getAdapterPosition() == getData().size() - 1) {
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            viewBottomLine.setVisibility(View.GONE);
        }

    }


    //图片宽高
    private void setCommentImageViewWidthAndHeight(View commentImage) {

        // Worked example: on a 1080px-wide screen at density 3, 66dp is 198px, so the width is
        // (1080 - 198) / 2 = 441.
        int width = (AppUtil.getScreenWidth() - AppUtil.dp2px(mActivity, 66)) / 2;

        ViewGroup.LayoutParams lp = commentImage.getLayoutParams();

        lp.width = width;
        // Keeps a 155:88 width-to-height ratio, with both sides in pixels so density cancels out.
        // Multiplying before dividing keeps precision: 441 * 264 / 465 truncates to 250.
        lp.height = width * AppUtil.dp2px(mActivity, 88) / AppUtil.dp2px(mActivity, 155);

        commentImage.setLayoutParams(lp);

    }

    //View宽度
    private void setViewWidth(View tvTitle) {

        // Uses the same width formula as the image, so the title and bottom block line up with the
        // picture above them.
        int width = (AppUtil.getScreenWidth() - AppUtil.dp2px(mActivity, 66)) / 2;

        ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();

        lp.width = width;

        tvTitle.setLayoutParams(lp);

    }

    /**
     * Receives the CourseBean bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(CourseBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
