// Stand-in for the PDF viewer library's PDFView (not served; the real one renders through a native
// library). A plain stand-in: load() opens the file and reads its page count with Apache PDFBox,
// tells the listeners, keeps the current page and sets up the scroll handle. It draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;

import app.pdfview.scroll.PdfScrollHandle;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

public class PDFView extends RelativeLayout {

    private int pageCount;
    private int currentPage;
    private boolean swipeVertical = true;
    private PdfScrollHandle scrollHandle;
    private OnPageChangeListener onPageChange;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the display of a PDF file; load() on the result loads it. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages of the loaded document, 0 before a load. */
    public int getPageCount() {
        return pageCount;
    }

    /** Whether pages follow each other vertically. */
    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    /** Whether the whole document fits in the view: here, when it has at most one page. */
    public boolean documentFitsView() {
        return pageCount <= 1;
    }

    /** Stops a fling; nothing moves by itself here, so this does nothing. */
    public void stopFling() {
    }

    /**
     * Moves to the position progress (0 = first page, 1 = last page); the scroll handle follows
     * when moveHandle is true.
     */
    public void setPositionOffset(float progress, boolean moveHandle) {
        if (pageCount == 0 || Float.isNaN(progress)) {
            return;
        }
        float p = Math.max(0f, Math.min(1f, progress));
        showPage(Math.round(p * (pageCount - 1)));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(p);
        }
    }

    /** Snaps to the nearest page; pages are already whole here, so this does nothing. */
    public void performPageSnap() {
    }

    private void showPage(int page) {
        page = Math.max(0, Math.min(pageCount - 1, page));
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (onPageChange != null) {
            onPageChange.onPageChanged(page, pageCount);
        }
    }

    private float positionOf(int page) {
        return pageCount > 1 ? (float) page / (pageCount - 1) : 0f;
    }

    /** Settings for one load, set in a chain and applied by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageErrorListener onPageError;
        private PdfScrollHandle scrollHandle;

        Configurator(File file) {
            this.file = file;
        }

        /** Page (zero-based) shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Whether annotations are drawn; nothing is drawn here. */
        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        /** Listener told the page count once loaded. */
        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        /** Listener told each page change. */
        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        /** Listener told when the document cannot be read. */
        public Configurator onPageError(OnPageErrorListener onPageError) {
            this.onPageError = onPageError;
            return this;
        }

        /** How pages fit the view; nothing is drawn here. */
        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        /** Whether a fling moves one page; kept for the chain only. */
        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        /** Whether scrolling snaps to pages; kept for the chain only. */
        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        /** The scroll handle laid over the view. */
        public Configurator scrollHandle(PdfScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Space between pages in dp; nothing is drawn here. */
        public Configurator spacing(int spacingDp) {
            return this;
        }

        /** Whether pages follow each other horizontally. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Loads the file: reads its page count and tells the listeners. */
        public void load() {
            if (PDFView.this.scrollHandle != null) {
                PDFView.this.scrollHandle.destroyLayout();
                PDFView.this.scrollHandle = null;
            }
            PDFView.this.onPageChange = null;
            pageCount = 0;
            currentPage = 0;
            swipeVertical = !swipeHorizontal;

            int count;
            try (PDDocument document = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly())) {
                count = document.getNumberOfPages();
            } catch (Exception | LinkageError e) {
                if (onPageError != null) {
                    onPageError.onPageError(defaultPage, e);
                }
                return;
            }

            pageCount = count;
            currentPage = count == 0 ? 0 : Math.max(0, Math.min(count - 1, defaultPage));
            PDFView.this.onPageChange = onPageChange;
            if (scrollHandle != null && count > 0) {
                PDFView.this.scrollHandle = scrollHandle;
                scrollHandle.setupLayout(PDFView.this);
                scrollHandle.setPageNum(currentPage + 1);
                scrollHandle.setScroll(positionOf(currentPage));
            }
            if (onLoad != null) {
                onLoad.loadComplete(count);
            }
            if (onPageChange != null && count > 0) {
                onPageChange.onPageChanged(currentPage, count);
            }
        }
    }
}
