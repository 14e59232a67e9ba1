/*
 * Binds teacher profiles by loading each photo into a circular image, with the default header
 * drawable as fallback. It also sets the teacher's name and introduction note into an expandable
 * text view. Rows register no click handling.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.common_library.custom.CircularImage;
import com.telletra.common_library.utils.ImageLoader;

import me.chensir.expandabletextview.ExpandableTextView;

/**
 * 功能描述：老师的介绍
 */
public class TeacherIntroduceAdapter extends BaseQuickAdapter<VideoListBean.DataBean.TeacherVoListBean, BaseViewHolder> {

    private Activity mActivity;

    public TeacherIntroduceAdapter(Activity mActivity) {
        super(R.layout.common_item_teacher_introduce);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, VideoListBean.DataBean.TeacherVoListBean item) {

        CircularImage ivHeadImg = help.getView(R.id.circular_image_head_img);
        TextView tvTeacherName = help.getView(R.id.tv_teacher_name);
        ExpandableTextView tvIntroContent = help.getView(R.id.tv_intro_content);

        // The "" + prefix turns a null photo address into the text null before it reaches
        // ImageLoader, and default_teacher_header is the fallback.
        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getPhoto()+"", ivHeadImg, R.drawable.default_teacher_header);

        tvTeacherName.setText(item.getTeaName()+"");
        // A null note is displayed as the text null because of the concatenation.
        tvIntroContent.setText(item.getNote()+"");

    }

}
