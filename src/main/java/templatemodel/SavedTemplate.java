/*
 * An immutable record rebuilt from one database row; the fourteen constructor arguments follow the
 * table's column order, so the database can pass cursor columns straight in.
 */
package templatemodel;

/** A kept mail text with what rebuilds it: title, category, date, the ten details and the text. */
public class SavedTemplate {
    private final String subcategory;
    private final String purposeCategory;
    private final String date;
    private final String[] details;
    private final String text;

    public SavedTemplate(String subcategory, String purposeCategory, String date, String et1, String et2, String et3,
                         String et4, String et5, String et6, String et7, String et8, String et9, String et10, String text) {
        this.subcategory = subcategory;
        this.purposeCategory = purposeCategory;
        this.date = date;
        // Packs the ten details in order, so index 0 holds et1 and index 9 holds et10.
        this.details = new String[]{et1, et2, et3, et4, et5, et6, et7, et8, et9, et10};
        this.text = text;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getPurposeCategory() {
        return purposeCategory;
    }

    public String getDate() {
        return date;
    }

    public String[] getDetails() {
        // Returns the array as held, not a copy, so writes into it change this template.
        return details;
    }

    public String getText() {
        return text;
    }
}
