package app.pdfview.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A scroll handle the PDF view drives: it is laid out over the view, follows the scroll position
 * and shows the current page.
 */
public interface PdfScrollHandle {

    /**
     * @param position scroll position from 0 to 1
     */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
