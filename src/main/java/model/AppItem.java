/*
 * An immutable name and address pair, built by the repository from each stored entry and read by
 * the grid.
 */
package model;

/** A mail provider the user has chosen, as the main grid shows it. */
public class AppItem {
    private final String name;
    private final String url;

    public AppItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
