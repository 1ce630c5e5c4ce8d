/*
 * Opens the provider picker and checks its full list and case-insensitive search with the empty
 * view. It also checks that tapping rows selects or deselects providers into the repository, and
 * that done needs at least one provider before going to the main screen. Rows are read by forcing
 * a tall layout so every row exists as a child view.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.Activity.Email_AddItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import data.ItemRepository;

@RunWith(RobolectricTestRunner.class)
public class ProviderPickerTest {
    private ActivityController<Email_AddItemActivity> controller;
    private Email_AddItemActivity picker;

    @Before
    public void open() {
        // The main screen's flag is static and would carry over from another test, so it is
        // cleared first.
        Email_MainActivity.addItemRequested = false;
        controller = Robolectric.buildActivity(Email_AddItemActivity.class).setup();
        picker = controller.get();
    }

    private RecyclerView list() {
        RecyclerView list = picker.findViewById(R.id.providerList);
        // A height of 8000 is enough to lay out all 26 rows as children, so indexes here match
        // list positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private ArrayList<String> rows() {
        ArrayList<String> names = new ArrayList<>();
        RecyclerView list = list();
        // Reads the name text of each laid-out row, in list order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.providerName)).getText().toString());
        }
        return names;
    }

    private void type(String text) {
        ((EditText) picker.findViewById(R.id.searchInput)).setText(text);
    }

    @Test
    public void listsTheProvidersAndFiltersThemByNameIgnoringCase() {
        // The adapter count covers every provider, whether or not its row is laid out.
        assertEquals(26, list().getAdapter().getItemCount());
        assertEquals("Gmail", rows().get(0));
        // The same term in both cases must leave identical rows, which shows the filter ignores
        // case.
        type("MAIL");
        ArrayList<String> upper = rows();
        type("mail");
        assertEquals(upper, rows());
        assertTrue(upper.contains("Yahoo Mail") && upper.contains("Gmail") && !upper.contains("Zoho"));
        View empty = picker.findViewById(R.id.emptyStateLayout);
        assertEquals(View.GONE, empty.getVisibility());
        // A term matching nothing must leave no rows and show the empty view.
        type("no such provider");
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The clear button restores all 26 rows and hides the empty view.
        picker.findViewById(R.id.clearButton).performClick();
        assertEquals(26, rows().size());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aTapSelectsOrDeselectsAndTheChoiceOutlivesTheScreen() {
        // Tapping row 1 once selects it; tapping row 2 twice selects then deselects it.
        list().getChildAt(1).performClick();
        list().getChildAt(2).performClick();
        list().getChildAt(2).performClick();
        // Recreating the screen shows the choice is stored in preferences, not held in the view.
        controller.recreate();
        picker = controller.get();
        ItemRepository repository = new ItemRepository(picker);
        // Only row 1's provider is left stored, with its name and address as the assertions give
        // them.
        assertEquals(1, repository.getAllItems().size());
        assertEquals("Yahoo Mail", repository.getAllItems().get(0).getName());
        assertEquals("https://mail.yahoo.com", repository.getAllItems().get(0).getUrl());
        assertTrue(repository.isSelected("Yahoo Mail"));
        assertFalse(repository.isSelected("Fastmail"));
    }

    @Test
    public void doneNeedsOneProvider() {
        picker.findViewById(R.id.doneButton).performClick();
        // Done with nothing chosen only shows this toast.
        assertEquals("Select at least one email !", ShadowToast.getTextOfLatestToast());
        // Null means no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list().getChildAt(0).performClick();
        picker.findViewById(R.id.doneButton).performClick();
        // Runs any posted work so the start of the main screen can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Email_MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
