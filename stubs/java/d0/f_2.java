// Stand-in for the PDF viewer library's page-change listener (not served).
package d0;

public interface f_2 {
    /** The current page (zero-based) is now page, of pageCount. */
    void C(int page, int pageCount);
}
