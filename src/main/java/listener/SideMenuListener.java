/*
 * Asks for a side entry to open from title, address and position.
 */
package listener;

public interface SideMenuListener {
    void openSideItem(String title, String url, int position);
}
