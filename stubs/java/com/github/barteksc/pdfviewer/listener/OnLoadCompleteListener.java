// Stand-in for the PDF viewer library's load-complete listener (not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** The document is loaded and has nbPages pages. */
    void loadComplete(int nbPages);
}
