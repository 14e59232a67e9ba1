/*
 * Carries the upload response, whose data list holds the stored image addresses as strings.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 上传头像：data为上传后图片的地址
 */
public class UploadAvatarBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
