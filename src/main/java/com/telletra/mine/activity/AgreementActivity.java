/*
 * Shows the paid-user agreement as a PDF bundled in the app's assets, with a back row that closes
 * the screen.
 */
package com.telletra.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.mine.R;

//付费用户协议
public class AgreementActivity extends AppCompatActivity {
    MyPdfViewerView myPdfViewerView;
    LinearLayout back_lin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agrrenmentlayout);
        myPdfViewerView = findViewById(R.id.pdfViewer);
        // The PDF is loaded by file name from the assets folder. Renaming or removing the asset
        // breaks this screen, and the code has no fallback.
        myPdfViewerView.setPdfFromAsset("payagreement.pdf");
        back_lin= findViewById(R.id.back_lin);
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.this.finish();
            }
        });

    }
}
