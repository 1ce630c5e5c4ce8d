/*
 * An immutable value describing one picker entry; its name and address are what a selection hands
 * on, and its icon is a drawable resource id for the row.
 */
package model;

/** A mail provider on the picker: its name, id, web-mail address, icon and whether it is a popular one. */
public class EmailProvider {
    private final String name;
    private final String id;
    private final String url;
    private final int iconRes;
    private final boolean popular;

    public EmailProvider(String name, String id, String url, int iconRes, boolean popular) {
        this.name = name;
        this.id = id;
        this.url = url;
        this.iconRes = iconRes;
        this.popular = popular;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIconRes() {
        return iconRes;
    }
}
