package com.telletra.schedule;

import android.content.Context;
import android.os.Bundle;

import com.tencent.smtt.sdk.TbsReaderView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the X5 file reader (TbsReaderView) under Robolectric: the served tbssdk 44286 throws
 * from its constructor ("Current SDK not support TbsReaderView"), and its reader is part of the X5
 * core that is downloaded on a device. Opens the file the bundle names and holds it until onStop.
 */
@Implements(TbsReaderView.class)
public class ShadowTbsReaderView extends ShadowViewGroup {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");
    private FileInputStream file;
    private String path;

    @Implementation
    protected void __constructor__(Context context, TbsReaderView.ReaderCallback callback) {
    }

    @Implementation
    protected boolean preOpen(String type, boolean download) {
        return TYPES.contains(type.toLowerCase());
    }

    @Implementation
    protected void openFile(Bundle bundle) {
        onStop();
        try {
            file = new FileInputStream(bundle.getString("filePath"));
            path = bundle.getString("filePath");
        } catch (IOException e) {
            file = null;
        }
    }

    @Implementation
    protected void onStop() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
        file = null;
        path = null;
    }

    /** The file the reader holds open, or null. */
    public String openFile() {
        return path;
    }
}
