/*
 * Keeps the chosen providers as one JSON array of name and url objects, stored as a single string
 * in a private preferences file. Every call parses that string anew, so nothing is cached between
 * calls. Adding appends to the end of the array and removing rebuilds the array without the given
 * name, so stored order is the order of choice.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.AppItem;

/** The mail providers the user has chosen, in the order chosen, kept in preferences. */
public class ItemRepository {
    /**
     * One preference entry holds the whole list, so each change rewrites the full array.
     */
    private static final String KEY = "selected_emails";
    private final SharedPreferences prefs;

    public ItemRepository(Context context) {
        prefs = context.getSharedPreferences("item_repository", Context.MODE_PRIVATE);
    }

    public ArrayList<AppItem> getAllItems() {
        ArrayList<AppItem> items = new ArrayList<>();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            items.add(new AppItem(o.optString("name"), o.optString("url")));
        }
        return items;
    }

    public ArrayList<String> getSelectedEmails() {
        ArrayList<String> names = new ArrayList<>();
        for (AppItem item : getAllItems()) {
            names.add(item.getName());
        }
        return names;
    }

    public boolean isSelected(String name) {
        // Rebuilds the name list on every call, so each check costs one parse of the stored array.
        return getSelectedEmails().contains(name);
    }

    /**
     * No duplicate check: adding a name twice keeps two entries, and the grid then shows both.
     */
    public void addEmail(String name, String url) {
        JSONArray array = read();
        try {
            array.put(new JSONObject().put("name", name).put("url", url));
        } catch (JSONException e) {
            // Only a bad number such as NaN makes put throw, and that is passed up as an argument
            // error.
            throw new IllegalArgumentException(e);
        }
        write(array);
    }

    public void removeEmail(String name) {
        JSONArray array = read();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Drops every entry with the given name, so two duplicates go together; an unknown
            // name leaves the array as it was.
            if (!name.equals(o.optString("name"))) kept.put(o);
        }
        write(kept);
    }

    private JSONArray read() {
        try {
            // With nothing stored yet, the default "[]" parses to an empty array, so callers see
            // an empty list, not null.
            return new JSONArray(prefs.getString(KEY, "[]"));
        } catch (JSONException e) {
            // Unreadable stored text also reads as empty, and the next write then replaces it.
            return new JSONArray();
        }
    }

    private void write(JSONArray array) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after a write already sees the change.
        prefs.edit().putString(KEY, array.toString()).apply();
    }
}
