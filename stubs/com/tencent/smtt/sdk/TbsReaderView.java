/*
 * Stand-in for Tencent X5's file reader TbsReaderView, which takes the served jar's class's place
 * on the class path: the served tbssdk (44286) no longer carries the reader (its constructor throws
 * "Current SDK not support TbsReaderView"), and on a device the reader comes with the X5 core,
 * downloaded at run time. It opens the document it is handed, shows its name, and lets go of it
 * on onStop.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");
    private final TextView page;
    private FileInputStream file;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        page = new TextView(context);
        addView(page);
    }

    /** Whether the reader opens documents of this type (the file name's extension). */
    public boolean preOpen(String type, boolean download) {
        return TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    /** Opens the document at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        onStop();
        String path = bundle.getString("filePath");
        try {
            file = new FileInputStream(path);
            page.setText(new File(path).getName());
        } catch (IOException e) {
            page.setText("");
        }
    }

    public void onStop() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
                // nothing is held any more either way
            }
            file = null;
        }
        page.setText("");
    }
}
