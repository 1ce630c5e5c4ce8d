/*
 * Robolectric tests that walk the template screens from a group's type list through purposes and
 * key details to the generated mails, then copy a mail and check what the TemplateDatabase keeps.
 * The helpers share one pattern: lay out a RecyclerView so its rows exist, click a row or button,
 * pop the started intent and build the next activity from that same intent so its extras carry
 * over. send() fills the ten detail fields from DETAILS, copy() reads the clipboard after the copy
 * button, and kept() reads the stored mails afresh each time.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.Templates.EmailTemplatesTypeActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_ChooseAPurposeActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_ChooseATypeActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_EnterKeyDetailsActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_SaveTempleteActivity;
import com.elnelin.accountlogin.allemailconnectfast.Templates.Email_SendMailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import database.TemplateDatabase;
import templatemodel.SavedTemplate;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * These ten values are written into detail1 to detail10 in this order, and the expected mail
     * texts below name them in the order their templates use them.
     */
    private static final String[] DETAILS = {"Ann Lee", "555-0100", "1 High St", "Acme", "ann@example.com",
            "annlee", "May 5", "R-42", "Bob", "soon"};
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A RecyclerView creates its row views only when it is measured and laid out. An exact 1080 by
     * 4000 pixel size makes every row of these short lists exist, so getChildCount equals the
     * number of rows. A row beyond 4000 pixels would not be counted.
     */
    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static ArrayList<String> rows(Activity screen, int listId, int textId) {
        ArrayList<String> texts = new ArrayList<>();
        RecyclerView list = laidOut(screen, listId);
        // Reads the text view with textId in each laid-out row, from the top down.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps a row and opens the screen that the tap starts. */
    private Activity tap(Activity screen, int listId, int row) {
        // The row is looked up after a fresh layout, and the next activity is built from the
        // started intent itself, so its extras reach the new screen.
        laidOut(screen, listId).getChildAt(row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A ClassNotFoundException is turned into an AssertionError so that tap() can fail the
            // test without declaring a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity typeScreen(int groupKey) {
        // The group is chosen by a boolean extra whose key is the text of the given string
        // resource, for example the text of R.string.isPrima for the first group.
        Intent intent = new Intent(app, EmailTemplatesTypeActivity.class).putExtra(app.getString(groupKey), true);
        return Robolectric.buildActivity(EmailTemplatesTypeActivity.class, intent).setup().get();
    }

    /** Fills the details, asks for the mail texts and opens them. */
    private Email_SendMailActivity send(Activity details) {
        // The ten fields are filled by index, so ids[i] takes DETAILS[i];
        // details.findViewById(R.id.detail1) receives "Ann Lee".
        assertTrue(details instanceof Email_EnterKeyDetailsActivity);
        int[] ids = {R.id.detail1, R.id.detail2, R.id.detail3, R.id.detail4, R.id.detail5, R.id.detail6,
                R.id.detail7, R.id.detail8, R.id.detail9, R.id.detail10};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) details.findViewById(ids[i])).setText(DETAILS[i]);
        }
        details.findViewById(R.id.detailsGenerate).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default of true makes the assertion fail when the extra is missing, so generated
        // mails must be sent with StoreBox set to false.
        assertFalse(next.getBooleanExtra("StoreBox", true));
        return Robolectric.buildActivity(Email_SendMailActivity.class, next).setup().get();
    }

    private String copy(Email_SendMailActivity send) {
        // The list is laid out first so that its cards exist before the copy button reads the
        // current one. The toast is compared against the string resource with the numeric id given
        // here.
        laidOut(send, R.id.sendList);
        send.findViewById(R.id.copyButton).performClick();
        assertEquals(send.getString(2131820722), ShadowToast.getTextOfLatestToast());
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private ArrayList<SavedTemplate> kept() {
        // Each call opens its own TemplateDatabase and closes it through try-with-resources, so
        // every call reads the stored rows again.
        try (TemplateDatabase store = new TemplateDatabase(app)) {
            return store.getTemplates();
        }
    }

    @Test
    public void firstGroupFromTypeToAKeptMail() {
        Activity types = typeScreen(R.string.isPrima);
        // The first group lists ten types; the first row opens the "Phones" choice with two rows,
        // its first row leads to two purposes, and the second purpose opens the key details
        // screen.
        assertEquals(10, laidOut(types, R.id.typeList).getChildCount());
        Activity phones = tap(types, R.id.typeList, 0);
        assertTrue(phones instanceof Email_ChooseATypeActivity);
        assertEquals("Phones", ((TextView) phones.findViewById(R.id.blippi_titlee)).getText().toString());
        assertEquals(2, laidOut(phones, R.id.recyclerView).getChildCount());
        Activity purposes = tap(phones, R.id.recyclerView, 0);
        assertTrue(purposes instanceof Email_ChooseAPurposeActivity);
        assertEquals(2, laidOut(purposes, R.id.purposeList).getChildCount());
        Activity details = tap(purposes, R.id.purposeList, 1);
        assertEquals(app.getString(2131820913), ((TextView) details.findViewById(R.id.detailsTitle)).getText().toString());
        Email_SendMailActivity send = send(details);

        ArrayList<String> texts = rows(send, R.id.sendList, R.id.templateText);
        assertEquals(2, texts.size());
        assertEquals(send.getString(2131820914, "Ann Lee", "Acme", "ann@example.com", "Ann Lee", "ann@example.com", "Ann Lee",
                "annlee", "May 5", "Ann Lee", "ann@example.com", "Ann Lee", "R-42"), texts.get(0));
        assertTrue(texts.get(0).contains("Ann Lee") && texts.get(1).contains("Bob"));

        // A down and an up 50 ms apart at the centre of the second card, then an idle, so that the
        // touch is fully handled. The copy that follows returns the second card's text, which
        // shows the touch made that card the current one.
        View card = laidOut(send, R.id.sendList).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, card.getWidth() / 2f, card.getHeight() / 2f, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, card.getWidth() / 2f, card.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts.get(1), copy(send));
        // Copying also stores the mail, under the purpose's category, with the copied text.
        assertEquals(1, kept().size());
        assertEquals(app.getString(2131820913), kept().get(0).getPurposeCategory());
        assertEquals(texts.get(1), kept().get(0).getText());
        // A second copy in the same category still leaves one kept mail.
        copy(send);
        assertEquals("one kept mail per category", 1, kept().size());
        // Back from the send screen starts Email_MainActivity.
        send.onBackPressed();
        assertEquals(Email_MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondGroupRowsOpenTheOptionsTheyName() {
        Activity types = typeScreen(R.string.isSeco);
        // The row labels of the second group are also the extra keys: tapping row 1 sends its own
        // label as a true boolean extra.
        ArrayList<String> labels = rows(types, R.id.typeList, R.id.optionTitle);
        Activity rental = tap(types, R.id.typeList, 1);
        assertTrue(rental.getIntent().getBooleanExtra(labels.get(1), false));
        assertEquals(app.getString(R.string.rentphoneroom), rows(rental, R.id.recyclerView, R.id.optionTitle).get(0));
        assertTrue(tap(types, R.id.typeList, 2).getIntent().getBooleanExtra(labels.get(2), false));
    }

    @Test
    public void thirdGroupFromTypeToAKeptMail() {
        Activity types = typeScreen(R.string.isTert);
        // The third group lists eight types, and row 1 leads straight to key details, since send()
        // asserts that screen type.
        assertEquals(8, laidOut(types, R.id.typeList).getChildCount());
        Email_SendMailActivity send = send(tap(types, R.id.typeList, 1));
        assertEquals(send.getString(2131821301, "Ann Lee", "Acme", "ann@example.com", "May 5"), copy(send));
        // In the third group the stored mail's purpose category and subcategory are the same
        // string.
        assertEquals(app.getString(2131821300), kept().get(0).getPurposeCategory());
        assertEquals(app.getString(2131821300), kept().get(0).getSubcategory());
    }

    @Test
    public void theFirstFlagSetWins() {
        // With isPrima, hasThreeOptions and hasTwoFirst all set to true, the list has two rows, so
        // only one flag's option set is shown.
        Intent intent = new Intent(app, Email_ChooseATypeActivity.class).putExtra(app.getString(R.string.isPrima), true)
                .putExtra(app.getString(R.string.hasThreeOptions), true).putExtra(app.getString(R.string.hasTwoFirst), true);
        Activity types = Robolectric.buildActivity(Email_ChooseATypeActivity.class, intent).setup().get();
        assertEquals(2, laidOut(types, R.id.recyclerView).getChildCount());

        // With both crypto_paypal and vinac__ set, the first mail comes from one format resource
        // filled with name, company and email.
        Intent both = new Intent(app, Email_EnterKeyDetailsActivity.class).putExtra(app.getString(R.string.isPrima), true)
                .putExtra(app.getString(R.string.crypto_paypal), true).putExtra(app.getString(R.string.vinac__), true);
        Email_SendMailActivity send = send(Robolectric.buildActivity(Email_EnterKeyDetailsActivity.class, both).setup().get());
        assertEquals(send.getString(2131821357, "Ann Lee", "Acme", "ann@example.com"), rows(send, R.id.sendList, R.id.templateText).get(0));
    }

    @Test
    public void savedMailsAreListedNewestFirstDeletedAndReopened() {
        Email_SaveTempleteActivity saved = Robolectric.buildActivity(Email_SaveTempleteActivity.class).setup().get();
        // The store is empty at the start of this test, so the empty view is shown.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.emptyView).getVisibility());

        try (TemplateDatabase store = new TemplateDatabase(app)) {
            // The arguments are the subcategory shown as the title, the category, the date text,
            // the ten details in DETAILS order (null where left out) and the mail text.
            store.insertTemplate("Older", app.getString(R.string.icubephone), "May 01 2026, 9:00", "Ann Lee", null, null,
                    "Acme", null, null, null, null, null, null, "first text");
            store.insertTemplate("Newer", app.getString(R.string.crypto_paypal), "May 02 2026, 9:00", "Ann Lee", "555-0100",
                    "1 High St", "Acme", "ann@example.com", "annlee", "May 5", "R-42", "Bob", "soon", "second text");
        }
        // The screen is built again so that it reads the two rows just inserted. "Newer", inserted
        // second with the later date, is listed first.
        saved = Robolectric.buildActivity(Email_SaveTempleteActivity.class).setup().get();
        assertEquals(View.GONE, saved.findViewById(R.id.emptyView).getVisibility());
        ArrayList<String> titles = rows(saved, R.id.templateList, R.id.savedTitle);
        assertEquals("Newer", titles.get(0));
        assertEquals("Older", titles.get(1));

        laidOut(saved, R.id.templateList).getChildAt(0).performClick();
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A saved mail is reopened with StoreBox set to true, unlike a freshly generated one.
        assertTrue(reopen.getBooleanExtra("StoreBox", false));
        Email_SendMailActivity send = Robolectric.buildActivity(Email_SendMailActivity.class, reopen).setup().get();
        // The reopened send screen fills its templates from the stored details: the second row
        // uses name, date, company twice, username, email and date.
        assertEquals(send.getString(2131821195, "Ann Lee", "May 5", "Acme", "Acme", "annlee", "ann@example.com", "May 5"),
                rows(send, R.id.sendList, R.id.templateText).get(1));

        // Deleting the top row removes "Newer" from the store. The list updates in place to the
        // one remaining row without rebuilding the activity.
        laidOut(saved, R.id.templateList).getChildAt(0).findViewById(R.id.savedDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, kept().size());
        assertEquals("Older", kept().get(0).getSubcategory());
        assertEquals("Older", rows(saved, R.id.templateList, R.id.savedTitle).get(0));
        assertEquals(1, laidOut(saved, R.id.templateList).getChildCount());
    }
}
