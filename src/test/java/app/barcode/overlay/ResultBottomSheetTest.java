package app.barcode.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.ui.production.ProductionScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        states.clear();

        ResultBottomSheet.Companion.show(activity.getSupportFragmentManager(), "Barcode match", true, ScanState.PRODUCTION_KANBAN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(Arrays.asList(ScanState.DETECTED), states);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList(ScanState.DETECTED, ScanState.PRODUCTION_PART, ScanState.DETECTING), states);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ResultFragment"));
    }
}
