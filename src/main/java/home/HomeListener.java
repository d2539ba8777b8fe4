/*
 * Host activity callbacks HomeFragment uses to open its full lists.
 */
package home;

public interface HomeListener {
    void openModels();

    void openCategories();

    void openEbooks();
}
