// Stand-in for the PDF viewer library's page fit policy (not served).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
