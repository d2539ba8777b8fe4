// Stand-in for the PDF viewer library's page-change listener (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** The current page (zero-based) is now page, of pageCount. */
    void onPageChanged(int page, int pageCount);
}
