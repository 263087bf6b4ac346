/*
 * Drives ResultBottomSheet on a real ProductionScanActivity under Robolectric. It records every
 * state that the activity's WorkflowModel publishes, and it advances the paused main looper by set
 * amounts to time the sheet's delayed step. The first test pins the timing: a passed production
 * kanban publishes DETECTED at once and moves on between 1.9 s and 2.1 s. The second checks that a
 * step falling due while the activity is stopped, or across a recreation, runs exactly once after
 * resume. The third checks that a sheet restored after process death closes itself.
 */
package app.barcode.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.ui.production.ProductionScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.workflow.ScanState;
import app.workflow.WorkflowModel;

/** The result sheet holds the scan, then moves a valid production kanban on to part scanning. */
@RunWith(RobolectricTestRunner.class)
public class ResultBottomSheetTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void validProductionKanbanMovesToPartAfterDelay() {
        ProductionScanActivity activity = Robolectric.buildActivity(ProductionScanActivity.class).setup().get();
        List<ScanState> states = new ArrayList<>();
        ViewModelProviders.of(activity).get(WorkflowModel.class).getWorkflowState().observeForever(states::add);
        // Drops the states set during setup, so only the sheet's own changes are counted.
        states.clear();

        ResultBottomSheet.Companion.show(activity.getSupportFragmentManager(), "Barcode match", true, ScanState.PRODUCTION_KANBAN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // At 1.9 s only DETECTED has been published, so the move has not started yet.
        assertEquals(Arrays.asList(ScanState.DETECTED), states);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // By 2.1 s the sheet has moved to part scanning. DETECTING follows because the sheet was
        // dismissed, which also removes it from the fragment manager.
        assertEquals(Arrays.asList(ScanState.DETECTED, ScanState.PRODUCTION_PART, ScanState.DETECTING), states);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ResultFragment"));
    }

    @Test
    public void resultDueInBackgroundOrOnRecreateMovesOnAfterResume() {
        ActivityController<ProductionScanActivity> controller = Robolectric.buildActivity(ProductionScanActivity.class).setup();
        List<ScanState> states = new ArrayList<>();
        ViewModelProviders.of(controller.get()).get(WorkflowModel.class).getWorkflowState().observeForever(states::add);
        ResultBottomSheet.Companion.show(controller.get().getSupportFragmentManager(), "Barcode match", true, ScanState.PRODUCTION_KANBAN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped 1 s after showing and kept stopped for 2 s, so the step falls due in the
        // background.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.restart().resume();
        // Cleared after resume, so the assertion sees only what runs once the activity is back.
        states.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Arrays.asList(ScanState.PRODUCTION_PART, ScanState.DETECTING), states);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ResultFragment"));

        // Turned within the 2 s: the recreated sheet moves on once, the old one's runnable not at all.
        ResultBottomSheet.Companion.show(controller.get().getSupportFragmentManager(), "Barcode match", true, ScanState.PRODUCTION_KANBAN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Recreation destroys the activity and its sheet and rebuilds both from saved state, 1 s
        // into the 2 s wait.
        controller.recreate();
        states.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Arrays.asList(ScanState.PRODUCTION_PART, ScanState.DETECTING), states);
    }

    @Test
    public void sheetRestoredAfterProcessDeathCloses() {
        ActivityController<ProductionScanActivity> controller = Robolectric.buildActivity(ProductionScanActivity.class).setup();
        // A failed quality part waits for a swipe, so it is still up when the process is killed.
        ResultBottomSheet.Companion.show(controller.get().getSupportFragmentManager(), "Barcode not match", false, ScanState.QUALITY_PART);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved).stop();
        ResultBottomSheet.setCurrentState(null); // a new process starts without the static state

        // setup(saved) brings the sheet back from the bundle. Its static state is gone, so it must
        // close instead of showing.
        ProductionScanActivity restored = Robolectric.buildActivity(ProductionScanActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("ResultFragment"));
    }
}
