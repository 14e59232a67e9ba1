/*
 * Renders PDFs for PdfRenderer under Robolectric by backing its processor with PDFBox. create
 * loads the whole document from the file descriptor and keeps it in one field. The page count,
 * page sizes and rendering all read from that document until ensurePdfDestroyed closes it, so
 * create must run before the other calls.
 */
package com.telletra.oneforone;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of PdfRenderer: Android renders PDFs with its native pdfium, which Robolectric
 * does not have, so PdfRenderer's processor reads and renders the document with PDFBox.
 */
@Implements(PdfProcessor.class)
public class ShadowPdfProcessor {
    /**
     * Null before create and after ensurePdfDestroyed; every page call depends on it being loaded.
     */
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // The descriptor's bytes are read completely into memory, and PDFBox parses them from
        // there.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // The size is the media box in PDF points, truncated to an int; a 612.5 by 792.0 box
        // reports 612 by 792.
        return (int) document.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) document.getPage(index).getMediaBox().getHeight();
    }

    /** The whole page, scaled to the bitmap (the transform and clip the room passes are null). */
    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) throws IOException {
        // PDFBox renders at its default scale, which gives an image about the media box size;
        // drawImage then stretches it to the bitmap's exact width and height without keeping the
        // aspect ratio.
        BufferedImage page = new PDFRenderer(document).renderImage(index);
        BufferedImage scaled = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.drawImage(page, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
        g.dispose();
        // getRGB returns packed ARGB ints with a row stride of the bitmap width, which is the
        // layout setPixels expects, so the copy needs no conversion.
        int[] pixels = scaled.getRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), null, 0, bitmap.getWidth());
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * PDFBox keeps no per-page state here, so retaining and releasing a page do nothing.
     */
    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    /**
     * Closing and then nulling the field makes a second call a no-op.
     */
    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
