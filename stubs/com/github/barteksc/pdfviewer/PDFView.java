// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (its pdfium native code
// cannot load on the JVM): a view that shows every page of a PDF file, rendered through the
// com.shockwave.pdfium stand-in (PDFBox) at the view's width, one under the other in a scroll view
// (side by side with swipeHorizontal(true)), with the given spacing between pages. Only the
// members the app calls: fromFile(File) and its configurator's enableSwipe, enableDoubletap,
// spacing, swipeHorizontal and load.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import java.io.File;

public class PDFView extends FrameLayout {
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Number of pages shown by the last load(). */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;
        private boolean swipeHorizontal;
        private int spacingDp;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * The argument is ignored in this stub, unlike AndroidPdfViewer, where false turns off
         * swiping.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacingDp = spacingDp;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Renders every page at once on the calling thread; AndroidPdfViewer decodes in the
         * background and renders pages as they come into view.
         */
        public void load() {
            removeAllViews();
            pageCount = 0;
            Context ctx = getContext();
            float density = ctx.getResources().getDisplayMetrics().density;
            int width = getWidth() > 0 ? getWidth() : ctx.getResources().getDisplayMetrics().widthPixels;
            LinearLayout pages = new LinearLayout(ctx);
            pages.setOrientation(swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            PdfiumCore core = new PdfiumCore(ctx);
            try {
                PdfDocument doc = core.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                pageCount = core.getPageCount(doc);
                for (int i = 0; i < pageCount; i++) {
                    Size size = core.getPageSize(doc, i);
                    int w = width;
                    int h = Math.max(1, (int) ((long) size.getHeight() * w / Math.max(1, size.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    core.renderPageBitmap(doc, bitmap, i, 0, 0, w, h);
                    ImageView page = new ImageView(ctx);
                    page.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                    int gap = i == 0 ? 0 : (int) (spacingDp * density);
                    if (swipeHorizontal) lp.leftMargin = gap; else lp.topMargin = gap;
                    pages.addView(page, lp);
                }
                core.closeDocument(doc);
            } catch (Exception e) {
                pageCount = 0;
            }
            FrameLayout scroll = swipeHorizontal ? new HorizontalScrollView(ctx) : new ScrollView(ctx);
            scroll.addView(pages);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
