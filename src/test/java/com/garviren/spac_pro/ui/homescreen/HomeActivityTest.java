/*
 * Runs HomeActivity against the local backend, whose database and files the tests also read and
 * change directly through server.get, server.folder() and FirebaseDatabase. start grants
 * permissions, registers Picasso's provider, builds the activity and selects a tab: 0 for the
 * tiles, 1 for parts, 2 for scanned records. The helpers lay out a RecyclerView to read its row
 * texts, wait for adapter counts, fire a swipe refresh as the gesture would, confirm menu actions
 * and wait for dialogs by message; the tests cover navigation, listing, search, CSV export,
 * clearing, failure without the server and exit on double back.
 */
package com.garviren.spac_pro.ui.homescreen;

import static com.garviren.spac_pro.StubBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.ui.quality.QualityScanActivity;
import com.garviren.spac_pro.ui.warehouse.WarehouseScanActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The home screen: its tiles, parts and scanned lists, search, CSV download, clearing and exit, through HomeActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private HomeActivity home;

    private void start(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device creates the provider that the manifest declares (Picasso's) when the app starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.garviren.spac_pro.com.squareup.picasso");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idled before the tab is chosen so the activity's posted setup work has run.
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows after a layout pass, each as the text of the given field. */
    private List<String> rows(int list, int field) {
        RecyclerView view = home.findViewById(list);
        // A RecyclerView creates row views only in a layout pass; 2000 px is tall enough for every
        // row the tests expect, and rows beyond that height would not be read.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Each row must hold a TextView with the given id, or the cast fails.
            texts.add(((TextView) view.getChildAt(i).findViewById(field)).getText().toString());
        }
        return texts;
    }

    private void waitForRows(int list, int count) {
        // Counts adapter items, which change before any layout pass, rather than laid-out
        // children.
        until(() -> ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount() == count);
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the user's pull-down gesture does: the spinner turns and the layout's refresh listener is called. */
    private void pull(int layout) throws Exception {
        // mListener is the private field in which SwipeRefreshLayout keeps its refresh listener,
        // read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) home.findViewById(layout)).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(layout))).onRefresh();
    }

    private static void await(Task<?> task) {
        // until fails after 20 s; a completed task must also have succeeded.
        until(task::isComplete);
        assertTrue(task.isSuccessful());
    }

    private void confirm(int menuItem, String done) {
        // The menu click shows the confirmation dialog, its positive button starts the action, and
        // shown waits for the closing message.
        shadowOf(home).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shown(done);
    }

    private static AlertDialog shown(String message) {
        // String.valueOf keeps a dialog without a message from throwing while waiting.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void homeTilesOpenQualityAndWarehouseAndToastTheRest() {
        start(0);
        Menu menu = shadowOf(home).getOptionsMenu();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                shown.add(menu.getItem(i).getTitle().toString());
            }
        }
        // On the tiles tab the only visible menu item is Settings.
        assertEquals(List.of("Settings"), shown);
        tap(home.findViewById(R.id.btn_quality));
        assertEquals(QualityScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.btn_warehouse));
        assertEquals(WarehouseScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        for (int id : new int[]{R.id.btn_incoming, R.id.btn_supply_rack, R.id.btn_shoping_rack, R.id.btn_packing, R.id.btn_finish_good}) {
            tap(home.findViewById(id));
        }
        // Each of the five other tiles shows one toast and opens no screen.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("Menu Under Develop!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void partsListedRefreshedAndOpened() throws Exception {
        start(1);
        waitForRows(R.id.rv_data, 2);
        assertEquals(List.of("Kanban No : K100", "Kanban No : K200"), rows(R.id.rv_data, R.id.tv_kanban_no));
        assertEquals(List.of("Part Name : Bracket", "Part Name : Bolt"), rows(R.id.rv_data, R.id.tv_part_name));
        assertEquals("Qty : 50", rows(R.id.rv_data, R.id.tv_qty).get(1));

        // A third part is written straight into the database, so only a refetch can show it; the
        // pull below triggers one.
        await(FirebaseDatabase.getInstance().getReference("parts").child("p3")
                .setValue(Map.of("kanban_no", "K300", "part_no", "PN-300", "part_name", "Nut", "qty", 9, "supplier", "X")));
        pull(R.id.swipe_refresh_part);
        waitForRows(R.id.rv_data, 3);
        assertEquals("Supplier : X", rows(R.id.rv_data, R.id.tv_supplier).get(2));
        // The refresh handler must stop the spinner that pull turned on.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_part)).isRefreshing());

        RecyclerView list = home.findViewById(R.id.rv_data);
        // The second row is K200, which must travel to the details screen as the kanban_no extra.
        tap(list.getChildAt(1));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PartDataDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("K200", opened.getStringExtra("kanban_no"));
    }

    @Test
    public void searchListsThePartAloneAndClosingListsAll() {
        start(1);
        waitForRows(R.id.rv_data, 2);
        MenuItem search = shadowOf(home).getOptionsMenu().findItem(R.id.item_search);
        assertTrue(search.isVisible());
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("K200", true);
        waitForRows(R.id.rv_data, 1);
        assertEquals(List.of("Kanban No : K200"), rows(R.id.rv_data, R.id.tv_kanban_no));

        // Collapsing the search view must bring the full list back.
        search.collapseActionView();
        waitForRows(R.id.rv_data, 2);
        assertEquals(List.of("Kanban No : K100", "Kanban No : K200"), rows(R.id.rv_data, R.id.tv_kanban_no));
    }

    @Test
    public void scannedListColoursStatusAndOpensDetailsWithPhoto() throws Exception {
        start(2);
        waitForRows(R.id.rv_scanned, 2);
        RecyclerView list = home.findViewById(R.id.rv_scanned);
        assertEquals(List.of("VALID", "INVALID"), rows(R.id.rv_scanned, R.id.tv_status));
        assertEquals(Color.GREEN, ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals("Reason : Wrong Label", rows(R.id.rv_scanned, R.id.tv_reason).get(1));

        // A photo stored under scanned/ on the server, named by the first record; refresh picks it up.
        File photo = new File(backend.server.folder(), "scanned/s1.png");
        photo.getParentFile().mkdirs();
        // An 8 x 8 PNG in the server's folder, reachable under the storage/ path of the server
        // URL.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        String url = backend.server.url() + "storage/scanned/s1.png";
        await(FirebaseDatabase.getInstance().getReference("scanned/s1/image_url").setValue(url));
        pull(R.id.swipe_refresh_scanned);
        // Waits until the scanned tab's view model list holds a value, then idles and lays out the
        // rows so they bind it.
        StubBackend.await(ScannedDataFragment.viewModelOf(scannedFragment()).getScannedList());
        shadowOf(Looper.getMainLooper()).idle();
        // The return value is unused; the call is made for its layout pass.
        rows(R.id.rv_scanned, R.id.tv_status);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_scanned)).isRefreshing());

        tap(list.getChildAt(0));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ScannedDataDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("image_url"));
        // Built from the very intent the list started, so the details screen gets the same extras.
        Activity details = Robolectric.buildActivity(ScannedDataDetailsActivity.class, opened).setup().get();
        assertEquals("PN-100", text(details, R.id.tv_part_no));
        assertEquals("Bracket", text(details, R.id.tv_part_name));
        assertEquals("K100", text(details, R.id.tv_kanban_no));
        assertEquals("true", text(details, R.id.tv_valid));
        assertEquals("Part and Label Valid", text(details, R.id.tv_reason));
        // The progress bar must be gone once the photo has loaded.
        hidden(details.findViewById(R.id.img_progress));
        assertNotNull(((ImageView) details.findViewById(R.id.img_part)).getDrawable());

        // A photo that does not load also ends the progress bar.
        Intent missing = new Intent(opened).putExtra("image_url", backend.server.url() + "storage/scanned/none.png");
        Activity broken = Robolectric.buildActivity(ScannedDataDetailsActivity.class, missing).setup().get();
        // The progress bar shows at first, must hide after the failed load, and leaves no image
        // behind.
        assertEquals(View.VISIBLE, broken.findViewById(R.id.img_progress).getVisibility());
        hidden(broken.findViewById(R.id.img_progress));
        assertNull(((ImageView) broken.findViewById(R.id.img_part)).getDrawable());
    }

    /** Waits, as time passes (Picasso batches its replies 200 ms), until the view is gone. */
    private static void hidden(View view) {
        until(() -> {
            // Advances the looper clock 50 ms per round, so four rounds cover one 200 ms batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.getVisibility() == View.GONE;
        });
    }

    private ScannedDataFragment scannedFragment() {
        // The first ScannedDataFragment among the manager's fragments; an AssertionError if the
        // scanned tab was never created.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScannedDataFragment) {
                return (ScannedDataFragment) fragment;
            }
        }
        throw new AssertionError("no scanned tab");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadCsvSavesTheTabsRecordsAndOpensThemThroughTheFileProvider() throws Exception {
        start(2);
        waitForRows(R.id.rv_scanned, 2);
        shadowOf(home).clickMenuItem(R.id.btn_download_csv);
        AlertDialog done = shown("scanned.csv sucessfully downloaded.");
        // Written to the SPAC folder of external storage, named after the tab's records.
        File csv = new File(Environment.getExternalStorageDirectory(), "SPAC/scanned.csv");
        // One header and one row per record; image_url is empty for both seeded records.
        assertEquals("kanban_no,part_no,part_name,is_valid,reason,image_url\n"
                + "K100,PN-100,Bracket,true,Part and Label Valid,\n"
                + "K200,PN-200,Bolt,false,Wrong Label,\n", Files.readString(csv.toPath()));

        tap(done.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/csv", open.getType());
        // A content URI from the file provider for the external-files path, with read permission
        // granted to the viewing app.
        assertEquals("content://com.garviren.spac.fileprovider/external_files/SPAC/scanned.csv", open.getData().toString());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void clearPartsRemovesPartsImagesAndTheirFiles() throws Exception {
        // Two files under images/ in the server's folder, which clearing parts must delete.
        File images = new File(backend.server.folder(), "images");
        images.mkdirs();
        Files.write(new File(images, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(images, "b.jpg").toPath(), new byte[]{2});
        start(1);
        waitForRows(R.id.rv_data, 2);
        confirm(R.id.btn_clear_parts, "All Parts and Images data has been removed successfully.");
        // server.get gives "null" for a node that no longer exists.
        assertEquals("null", backend.server.get("parts"));
        assertEquals("null", backend.server.get("images"));
        assertEquals(0, images.listFiles().length);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        // Scanned records must survive clearing the parts.
        assertTrue(backend.server.get("scanned").contains("K200"));

        // PART DATA opened again lists what the server holds: nothing.
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Moving away from the parts tab and back makes it fetch again; the list must then be
        // empty, not null.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        until(() -> HomeActivity.getViewModel(home).getPartsList().getValue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    @Test
    public void clearScannedRemovesRecordsAndFiles() throws Exception {
        File scanned = new File(backend.server.folder(), "scanned");
        scanned.mkdirs();
        Files.write(new File(scanned, "s1.jpg").toPath(), new byte[]{1});
        Files.write(new File(scanned, "s2.jpg").toPath(), new byte[]{2});
        start(2);
        waitForRows(R.id.rv_scanned, 2);
        confirm(R.id.btn_clear_scanned, "All Scanned data has been removed successfully.");
        assertEquals("null", backend.server.get("scanned"));
        assertEquals(0, scanned.listFiles().length);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_scanned)).getAdapter().getItemCount());
        assertTrue(backend.server.get("parts").contains("K100"));
    }

    /** Clearing without the server: the wait dialog closes when the records can't be removed, and when the files can't be listed. */
    @Test
    public void clearingWithoutTheServerClosesTheWaitDialog() {
        start(1);
        waitForRows(R.id.rv_data, 2);
        // Closed after the list has loaded, so only the clearing requests fail.
        backend.server.close();
        shadowOf(home).clickMenuItem(R.id.btn_clear_parts);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        until(() -> !HomeActivity.getLoadingDialog(home).isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed "));

        HomeActivity.getLoadingDialog(home).show();
        // These listeners are called directly with a null result; each must close the loading
        // dialog shown just before, and the storage one must also show the listing error toast.
        new ImageListStarter<Void>(new DatabaseUpdateListener<Void>(home, null)).onSuccess(null);
        until(() -> !HomeActivity.getLoadingDialog(home).isShowing());
        HomeActivity.getLoadingDialog(home).show();
        new StorageListListener<Void>(home).onSuccess(null);
        until(() -> !HomeActivity.getLoadingDialog(home).isShowing());
        assertEquals("Error occured when listing firebase storage files.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        start(0);
        // The first back press only warns with a snackbar.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertEquals("Click BACK again to exit SPAC App", ((TextView) home.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Two seconds later the warning window has passed, so the next press warns again and only
        // the third, right after, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
