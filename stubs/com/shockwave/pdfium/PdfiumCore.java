// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfiumCore, whose native pdfium library cannot
// load on the JVM. The work is handed to Apache PDFBox: the document is read from the file
// descriptor, page sizes are in pixels at the display's density (points * densityDpi / 72, as
// pdfium gives them), and a page is rendered by PDFRenderer on white and its ARGB pixels copied into the
// Bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context ctx) {
        densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        if (fd == null) throw new IOException("no file descriptor");
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return new PdfDocument(PDDocument.load(in));
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        return pageIndex;
    }

    private PDRectangle box(PdfDocument doc, int pageIndex) {
        PDPage page = doc.document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        int rotation = page.getRotation();
        return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    public Size getPageSize(PdfDocument doc, int pageIndex) {
        PDRectangle box = box(doc, pageIndex);
        return new Size((int) (box.getWidth() * densityDpi / 72f), (int) (box.getHeight() * densityDpi / 72f));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /** Draws the page scaled to drawSizeX x drawSizeY with its top-left corner at startX, startY. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        if (drawSizeX <= 0 || drawSizeY <= 0) return;
        try {
            PDRectangle box = box(doc, pageIndex);
            float scale = Math.min(drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
            BufferedImage page = new PDFRenderer(doc.document).renderImage(pageIndex, scale, org.apache.pdfbox.rendering.ImageType.RGB);
            BufferedImage image = page;
            if (page.getWidth() != drawSizeX || page.getHeight() != drawSizeY) {
                image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(page, 0, 0, drawSizeX, drawSizeY, null);
                g.dispose();
            }
            int x0 = Math.max(0, startX), y0 = Math.max(0, startY);
            int w = Math.min(drawSizeX - (x0 - startX), bitmap.getWidth() - x0);
            int h = Math.min(drawSizeY - (y0 - startY), bitmap.getHeight() - y0);
            if (w <= 0 || h <= 0) return;
            int[] pixels = image.getRGB(x0 - startX, y0 - startY, w, h, null, 0, w);
            bitmap.setPixels(pixels, 0, w, x0, y0, w, h);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
