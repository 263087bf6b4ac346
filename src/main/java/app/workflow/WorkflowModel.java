/*
 * Shares one scan screen's state among the screen and its sheets through a ViewModel, which
 * outlives configuration changes. Sheets fetch it with ViewModelProviders.of(activity), so they
 * reach the same instance as the screen, and they push states through setWorkflowState. Observers
 * of getWorkflowState then see each change. The camera flag is a plain field that nothing
 * observes.
 */
package app.workflow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

/**
 * Activity-scoped state of a scan screen: the workflow state, the barcodes of the last frame and
 * whether the camera preview is live.
 */
public final class WorkflowModel extends ViewModel {
    private final MutableLiveData<ScanState> workflowState = new MutableLiveData<>();
    private final MutableLiveData<List<FirebaseVisionBarcode>> detectedBarcodes = new MutableLiveData<>();
    private boolean cameraLive;

    public MutableLiveData<ScanState> getWorkflowState() {
        return workflowState;
    }

    public MutableLiveData<List<FirebaseVisionBarcode>> getDetectedBarcodes() {
        return detectedBarcodes;
    }

    /**
     * setValue must run on the main thread, and it delivers the state at once to active observers.
     */
    public void setWorkflowState(ScanState state) {
        workflowState.setValue(state);
    }

    public boolean isCameraLive() {
        return cameraLive;
    }

    public void markCameraLive() {
        cameraLive = true;
    }

    public void markCameraFrozen() {
        cameraLive = false;
    }
}
