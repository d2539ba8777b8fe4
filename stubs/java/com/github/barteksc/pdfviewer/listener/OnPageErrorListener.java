// Stand-in for the PDF viewer library's page-error listener (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    /** Page could not be read. */
    void onPageError(int page, Throwable t);
}
