package com.telletra.mine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric has no pdfium behind PdfRenderer: this reads the document with PDFBox instead and
 * renders its pages into the app's bitmaps (page sizes in points, as PdfRenderer gives them).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer real;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(in.readAllBytes());
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.document = document;
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return (int) size().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size().getHeight();
        }

        private PDRectangle size() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            int w = destination.getWidth();
            int h = destination.getHeight();
            BufferedImage page = new PDFRenderer(document).renderImage(index, (float) h / getHeight());
            BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = scaled.createGraphics();
            g.drawImage(page, 0, 0, w, h, null);
            g.dispose();
            destination.setPixels(scaled.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {
        }
    }
}
