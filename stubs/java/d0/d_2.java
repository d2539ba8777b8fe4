// Stand-in for the PDF viewer library's load-complete listener (not served).
package d0;

public interface d_2 {
    /** The document is loaded and has pageCount pages. */
    void F(int pageCount);
}
