/*
 * Drives a fresh AddItemActivity per test against the local backend. fill types values into the
 * five form fields, add clicks Add and runs the looper briefly, and dialogSaying waits until the
 * latest alert shows an exact message. Tests check that a full form stores the part and that OK
 * finishes the screen, that a duplicate kanban number shows the server's message and adds nothing,
 * that empty fields and an out-of-range quantity are flagged one by one with nothing posted, and
 * that scan results fill the field their request code names.
 */
package com.garviren.spac_pro.ui.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The add part screen. */
@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    /** The form's fields in the order the screen checks them, with the error each gets when empty. */
    private static final int[] FIELDS = {R.id.et_kanban_no, R.id.et_part_no, R.id.et_qty, R.id.et_supplier, R.id.et_part_name};
    private static final String[] ERRORS = {"Kanban No is empty!", "Part No is empty!", "Quantity is empty!",
            "Supplier is empty!", "Part Name is empty!"};
    /**
     * VALUES[i] fills FIELDS[i]; the quantity "7" is expected to be stored as the number 7.
     */
    private static final String[] VALUES = {"K300", "PN-300", "7", "Nutco", "Washer"};

    private AddItemActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so its views exist for the
        // helpers.
        activity = Robolectric.buildActivity(AddItemActivity.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void fill(String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            // values must have at least as many entries as FIELDS; any extra are ignored.
            field(FIELDS[i]).setText(values[i]);
        }
    }

    private void add() {
        activity.findViewById(R.id.btn_add_item).performClick();
        // 100 ms is enough for the click's posted work to run; replies are waited for separately
        // through dialogSaying.
        StubBackend.settle(100);
    }

    private AlertDialog dialogSaying(String message) {
        // The latest dialog may be missing or an earlier one, so the wait lasts until one exists
        // and shows this message; contentEquals compares it with the CharSequence the shadow
        // returns.
        StubBackend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void addPostsPartAndOkCloses() {
        fill(VALUES);
        add();
        AlertDialog added = dialogSaying("Item data added.");
        // The parts node is parsed as an object keyed by record id, and any entry equal to the
        // expected record passes; the lenient parser accepts the unquoted keys and single quotes.
        assertTrue(backend.server.get("parts"), JsonParser.parseString(backend.server.get("parts")).getAsJsonObject().entrySet().stream()
                .anyMatch(part -> part.getValue().equals(JsonParser.parseString(
                        "{kanban_no:'K300',part_no:'PN-300',part_name:'Washer',qty:7,supplier:'Nutco'}"))));

        // The positive button is the dialog's OK.
        added.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.until(activity::isFinishing);
    }

    @Test
    public void backendErrorShowsItsMessage() {
        fill("K100", "PN-300", "7", "Nutco", "Washer");
        add();
        // K100 is already in the seed data, so the server answers with this refusal.
        dialogSaying("Kanban no K100 already exists.");
        // No shown dialog may be the success dialog, not merely the latest one.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AlertDialog && "Item data added.".contentEquals(shadowOf((AlertDialog) shown).getMessage()));
        }
        // Splitting on "kanban_no" gives one more piece than its count, so 2 means the node still
        // holds only the two seeded parts.
        assertEquals(2, backend.server.get("parts").split("kanban_no").length - 1);
    }

    /** Filling the fields one by one in the checked order: each Add flags the first empty one alone and posts nothing; so does a quantity beyond int range. */
    @Test
    public void firstEmptyFieldIsFlaggedAndNothingPosted() {
        // Taken before any click so the end can prove that no Add reached the server.
        String before = backend.server.get("parts");
        // Pass 0 clicks with every field empty and expects only the kanban field flagged; that
        // field is then filled, so pass 1 expects only the part number flagged, and so on to the
        // part name.
        for (int filled = 0; filled < FIELDS.length; filled++) {
            add();
            for (int i = filled; i < FIELDS.length; i++) {
                // String.valueOf turns a missing error into "null", so one assertEquals covers
                // both flagged and clean fields.
                assertEquals(i == filled ? ERRORS[i] : "null", String.valueOf(field(FIELDS[i]).getError()));
            }
            field(FIELDS[filled]).setText(VALUES[filled]);
        }
        // 99999999999 exceeds the int maximum of 2147483647, so it cannot be read as an int
        // quantity.
        field(R.id.et_qty).setText("99999999999");
        add();
        assertEquals("Quantity is not a valid number!", String.valueOf(field(R.id.et_qty).getError()));
        // No alert at all means no request was answered, neither success nor error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(before, backend.server.get("parts"));
    }

    /** Scan buttons ask SingleScanActivity with codes 5 (kanban no) and 6 (part no); only an OK result fills the field. */
    @Test
    public void scanResultsFillTheFieldOfTheirRequestCode() {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_scan_kanban_no).performClick();
        StubBackend.settle(50);
        // getNextStartedActivityForResult takes the request off the queue, so the second call
        // returns the second request.
        ShadowActivity.IntentForResult kanban = shadow.getNextStartedActivityForResult();
        activity.findViewById(R.id.btn_scan_part_no).performClick();
        StubBackend.settle(50);
        ShadowActivity.IntentForResult part = shadow.getNextStartedActivityForResult();
        assertEquals(SingleScanActivity.class.getName(), kanban.intent.getComponent().getClassName());
        assertEquals(SingleScanActivity.class.getName(), part.intent.getComponent().getClassName());
        assertEquals(5, kanban.requestCode);
        assertEquals(6, part.requestCode);

        // Both requests carry equal intents, so the result is routed by its request code alone.
        shadow.callOnActivityResult(part.requestCode, Activity.RESULT_OK, new Intent().putExtra("code", "PN-9"));
        shadow.callOnActivityResult(kanban.requestCode, Activity.RESULT_OK, new Intent().putExtra("code", "K9"));
        // A cancelled result with a new code must leave K9 in place.
        shadow.callOnActivityResult(kanban.requestCode, Activity.RESULT_CANCELED, new Intent().putExtra("code", "K0"));
        assertEquals("K9", field(R.id.et_kanban_no).getText().toString());
        assertEquals("PN-9", field(R.id.et_part_no).getText().toString());
    }
}
