/*
 * An immutable triple: an icon resource id, a display title and a separate value, so the text
 * shown may differ from the value handed on.
 */
package model;

/** One row of the template screens: its icon, the title shown and the value passed on. */
public class ChooseOption {
    private final int icon;
    private final String title;
    private final String value;

    public ChooseOption(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
