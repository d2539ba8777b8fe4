// Stand-in for the PDF viewer library's page-error listener (not served).
package d0;

public interface g_2 {
    /** Page could not be read. */
    void w(int page, Throwable t);
}
