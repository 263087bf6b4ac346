/*
 * Drives the part details screen for kanban K100 under Robolectric, with StubBackend supplying the
 * database, the storage files and JSON reads of what was stored. Each test seeds records with
 * put() or storedImage() before start(), so the screen sees them on its first load. Helpers then
 * click views, answer dialogs and sheets, and inspect the image slider through its inner
 * ViewPager. Every UI step is followed by settle() or until(), because the reads, writes and
 * uploads a click starts do not finish inside the click itself.
 */
package com.garviren.spac_pro.ui.homescreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.model.Data;
import com.garviren.spac_pro.ui.quality.QualityScanActivityTest;
import com.glide.slider.library.SliderLayout;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The part details screen of K100 (stand-in data: PN-100 "Bracket", 20, Acme, one image record). */
@RunWith(RobolectricTestRunner.class)
public class PartDataDetailsActivityTest {
    /**
     * JUnit builds a new rule for each test; its server gives the folder, base URL and JSON reads
     * that the assertions compare against.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Both the gallery pick and the stored image hold these bytes, so a byte comparison shows the
     * uploaded file is the picked one.
     */
    private static final byte[] PICKED = "picked image".getBytes(StandardCharsets.UTF_8);

    /**
     * Current screen: start() sets it, and the recreate test replaces it with the new instance so
     * the helpers read live views.
     */
    private PartDataDetailsActivity activity;

    private ActivityController<PartDataDetailsActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartDataDetailsActivity.class).putExtra("kanban_no", "K100");
        // setup() runs create, start and resume; the controller is returned so a test can recreate
        // the screen later.
        ActivityController<PartDataDetailsActivity> controller = Robolectric.buildActivity(PartDataDetailsActivity.class, intent).setup();
        activity = controller.get();
        // Waiting for the part name means the part record has loaded before any field or slide
        // assertion runs.
        StubBackend.until(() -> "Bracket".equals(text(R.id.et_part_name)));
        return controller;
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private ViewPager pager() {
        // The ViewPager is taken as the SliderLayout's first child.
        return (ViewPager) ((SliderLayout) activity.findViewById(R.id.slider_part_data)).getChildAt(0);
    }

    private int slides() {
        // Uses the adapter count rather than the child count, because a ViewPager only inflates
        // pages near the current one.
        return pager().getAdapter().getCount();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Settles after each click so any dialog or fragment the click opens exists before the
        // caller looks for it.
        StubBackend.settle(50);
    }

    /** Add image, Choose from Gallery, the gallery answers request 71 with a file; then the description (empty first). */
    private void addImageFromGallery(String description) throws IOException {
        click(R.id.btn_add_image);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        StubBackend.settle(50);
        // Item 1 of the chooser starts an activity for result; asserting request code 71 makes the
        // test fail if another item's request was started.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(71, pick.requestCode);
        // The file sits in the app's cache dir so the screen can open the file Uri it receives.
        File file = File.createTempFile("pick", ".png", activity.getCacheDir());
        Files.write(file.toPath(), PICKED);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StubBackend.settle(50);

        // The result opens the description sheet; it is found by tag and its view is searched
        // directly.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("AddImageDescriptionFragment").requireView();
        // The first press with an empty field must set this error and keep the sheet open.
        sheet.findViewById(R.id.btn_set_description).performClick();
        StubBackend.settle(50);
        assertEquals("Please set image description", String.valueOf(((EditText) sheet.findViewById(R.id.et_description)).getError()));
        ((EditText) sheet.findViewById(R.id.et_description)).setText(description);
        sheet.findViewById(R.id.btn_set_description).performClick();
        // Waiting for the sheet to go ensures the image has been added before the caller counts
        // slides.
        StubBackend.until(() -> activity.getSupportFragmentManager().findFragmentByTag("AddImageDescriptionFragment") == null);
    }

    /** Taps the slide as the user does once it is shown, then answers Remove in the confirmation. */
    private void removeSlide(int index) {
        // Jumping without animation makes the page at this index get instantiated before its view
        // is searched for.
        pager().setCurrentItem(index, false);
        StubBackend.settle(50);
        // The private sliders list is read by reflection; each page view is tagged with its slider
        // object, which is how the tapped page is found, since child order need not follow page
        // order.
        Object slider = ((List<?>) ReflectionHelpers.getField(activity.findViewById(R.id.slider_part_data), "sliders")).get(index);
        for (int i = 0; i < pager().getChildCount(); i++) {
            if (pager().getChildAt(i).getTag() == slider) {
                pager().getChildAt(i).performClick();
            }
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to remove this image?", String.valueOf(shadowOf(confirm).getMessage()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.settle(50);
    }

    private File storedImage() throws IOException {
        // Sits under images/ in the server folder, matching the storage/images/stored.png URL the
        // tests store, so a removal shows up as this file vanishing.
        File stored = new File(backend.server.folder(), "images/stored.png");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), PICKED);
        return stored;
    }

    private static void put(String path, Object value) {
        // Writes through the database client and blocks until the Task completes, so the record
        // exists before the screen reads it.
        Task<Void> write = FirebaseDatabase.getInstance().getReference(path).setValue(value);
        StubBackend.until(write::isComplete);
    }

    private JsonObject images() {
        // A missing images node parses as JSON null; an empty object is returned instead so has()
        // and entrySet() keep working.
        JsonElement images = JsonParser.parseString(backend.server.get("images"));
        return images.isJsonNull() ? new JsonObject() : images.getAsJsonObject();
    }

    @Test
    public void editAddImageAndSave() throws IOException {
        start();
        // All four fields come from the seeded part record.
        assertEquals("K100 PN-100 20 Acme", text(R.id.et_kanban_no) + " " + text(R.id.et_part_no) + " " + text(R.id.et_qty)
                + " " + text(R.id.et_supplier));
        assertEquals(1, slides());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_image).getVisibility());
        // Fields stay disabled until Edit is pressed.
        assertFalse(activity.findViewById(R.id.et_supplier).isEnabled());

        click(R.id.btn_edit_data);
        assertTrue(activity.findViewById(R.id.et_supplier).isEnabled());
        addImageFromGallery("side");
        assertEquals(2, slides());
        ((EditText) activity.findViewById(R.id.et_supplier)).setText("Newco");
        click(R.id.btn_save_data);

        // Success is shown only after the database write and the upload complete, so the test
        // waits for this alert's message.
        StubBackend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Data Successfully Updated.".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("Newco", JsonParser.parseString(backend.server.get("parts/p1/supplier")).getAsString());
        // The new record's key is not known to the test, so it is found by the description entered
        // in the sheet.
        JsonObject added = images().entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                .filter(image -> image.get("description").getAsString().equals("side")).findFirst().get();
        assertEquals("K100", added.get("kanban_no").getAsString());
        String url = added.get("image_url").getAsString();
        assertTrue(url, url.startsWith(backend.server.url() + "storage/images/"));
        // The text after "/storage/" (9 characters) is the path inside the server folder:
        // ".../storage/images/a.png" gives "images/a.png", whose bytes must equal PICKED.
        assertArrayEquals(PICKED, Files.readAllBytes(new File(backend.server.folder(), url.substring(url.indexOf("/storage/") + 9)).toPath()));

        // Confirming the success alert finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.until(activity::isFinishing);
    }

    /** An unsaved image leaves the list and the slider only; a stored one (https URL) also loses its record and file. */
    @Test
    public void removingUnsavedVersusStoredImage() throws IOException {
        File stored = storedImage();
        // Only i1's image_url is overwritten, so the seeded image record now points at the file
        // written above.
        put("images/i1/image_url", backend.server.url() + "storage/images/stored.png");
        start();
        click(R.id.btn_edit_data);
        addImageFromGallery("new");
        assertEquals(2, slides());

        // Slide 1 is the gallery image not yet saved; removing it empties the pending list and
        // leaves i1 and its file untouched.
        removeSlide(1);
        assertEquals(1, slides());
        assertTrue(PartDataDetailsActivity.getImageDataList(activity).isEmpty());
        assertEquals("Image has beed sucessfully removed.", ShadowToast.getTextOfLatestToast());
        assertTrue(images().has("i1"));
        assertTrue(stored.exists());

        // Slide 0 is i1; its record and file are deleted through the backend, so the test waits
        // for both to go and for the toast.
        removeSlide(0);
        StubBackend.until(() -> !stored.exists() && !images().has("i1")
                && "Image has beed removed from database".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, slides());
    }

    /** Two records share the stored image, another image between them: both records go, and only the tapped slide; then a slide whose record is gone. */
    @Test
    public void storedImageWithTwoRecordsOrNone() throws IOException {
        File stored = storedImage();
        String url = backend.server.url() + "storage/images/stored.png";
        put("images/i1/image_url", url);
        // i2 sits between the two records that share the URL and points elsewhere; it must
        // survive.
        put("images/i2", new Data.Images("K100", "https://127.0.0.1/other.png", "other"));
        put("images/i3", new Data.Images("K100", url, "copy"));
        start();
        click(R.id.btn_edit_data);
        assertEquals(3, slides());

        // Removing slide 0 deletes every record with that URL (i1 and i3) and the file, but only
        // the tapped slide, so 3 slides become 2.
        removeSlide(0);
        StubBackend.until(() -> !stored.exists() && !images().has("i1") && !images().has("i3"));
        StubBackend.settle(300);
        assertEquals(2, slides());
        // The loading dialog opened for the deletion must be closed once it completes.
        assertFalse(PartDataDetailsActivity.getLoadingDialog(activity).isShowing());

        // Slide 1 now shows i3, whose record is already gone; the loading dialog must still end up
        // closed.
        removeSlide(1);
        StubBackend.settle(300);
        assertFalse(PartDataDetailsActivity.getLoadingDialog(activity).isShowing());
    }

    /** A quantity beyond int range is flagged on Save; a screen recreated while the camera app is open shows the part's slides once and takes the photo. */
    @Test
    public void badQuantityIsFlaggedAndRecreatedScreenKeepsItsPhoto() {
        ActivityController<PartDataDetailsActivity> controller = start();
        click(R.id.btn_edit_data);
        ((EditText) activity.findViewById(R.id.et_qty)).setText("99999999999");
        click(R.id.btn_save_data);
        assertEquals("Please fill Quantity field with a valid number.", String.valueOf(((EditText) activity.findViewById(R.id.et_qty)).getError()));
        // The server still holds the seeded quantity of 20, which shows Save wrote nothing.
        assertEquals(20, JsonParser.parseString(backend.server.get("parts/p1/qty")).getAsInt());

        // Shares the quality test's Media provider so the screen's insert and query of a media row
        // resolve.
        QualityScanActivityTest.Media.file = new File(activity.getCacheDir(), "photo.jpg");
        Robolectric.buildContentProvider(QualityScanActivityTest.Media.class).create("media");
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A registered activity with an IMAGE_CAPTURE filter lets the camera intent resolve, so
        // the screen starts it for result.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cameraApp, filter);
        click(R.id.btn_add_image);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StubBackend.settle(50);
        // Item 0 of the chooser starts the capture request with code 77.
        assertEquals(77, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Recreated while the capture is out; the new instance must load the part's single image
        // once, not twice.
        activity = controller.recreate().get();
        StubBackend.settle(500);
        assertEquals(1, slides());
        // The result goes straight to the recreated instance with null data; the description sheet
        // appears only if the screen kept what it needs across recreation.
        activity.onActivityResult(77, Activity.RESULT_OK, null);
        StubBackend.settle(50);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AddImageDescriptionFragment") != null);
    }
}
