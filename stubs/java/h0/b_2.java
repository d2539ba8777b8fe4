// Stand-in for the PDF viewer library's page fit policy (not served).
package h0;

public enum b_2 {
    WIDTH, HEIGHT, BOTH
}
