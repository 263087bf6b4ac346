/*
 * Shows a scan result in a non-cancelable bottom sheet and moves the scan workflow on from it.
 * Launcher.show stores the workflow state in a static field and passes the message and match flag
 * as arguments. onCreateView publishes DETECTED, picks a check or cancel icon, and for seven of
 * the eight state and result pairs posts one of this package's runnables 2 s later. Those
 * runnables ask holdRunnable first, then may publish the next state with updateState and dismiss;
 * onResume reposts a held one. States go to the activity's WorkflowModel, and onDismiss publishes
 * DETECTING.
 */
package app.barcode.overlay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.barcode.scan.CameraUtils;
import app.resources.ViewIds;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;
import in.shadowfax.proswipebutton.ProSwipeButton;

import java.util.HashMap;

public final class ResultBottomSheet extends BottomSheetDialogFragment {
    /**
     * Static and outside the arguments Bundle. Launcher.show sets it before showing, and it must
     * be non-null by onCreateView because the switch below dereferences it.
     * A sheet that the system restores after process death finds it null and closes itself.
     */
    private static ScanState currentState;
    /**
     * Shared Launcher; its constructor is private, so callers show a sheet through this instance.
     */
    public static final Launcher Companion = new Launcher();
    private HashMap viewCache;
    // A delayed runnable that came due while the screen was stopped; posted again on resume.
    private Runnable heldRunnable;

    // Lets the delayed runnables of this package publish a new state
    public static final void updateState(ResultBottomSheet sheet, ScanState state) {
        sheet.publishState(state);
    }

    /**
     * Each delayed runnable asks this first and does nothing when it returns true: once the sheet
     * has no activity (a recreated activity shows a new sheet with its own runnable), or while the
     * state is saved, when the runnable is held and runs 2 s after the next resume.
     */
    static boolean holdRunnable(ResultBottomSheet sheet, Runnable runnable) {
        if (sheet.getActivity() == null) return true;
        if (!sheet.isStateSaved()) return false;
        // Only one runnable is held; a later call while the state is saved replaces the earlier
        // one.
        sheet.heldRunnable = runnable;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (heldRunnable != null) {
            new Handler().postDelayed(heldRunnable, 2000L);
            // Clearing the field means a later resume posts nothing more; when the runnable runs
            // it asks holdRunnable again, so it can be held once more.
            heldRunnable = null;
        }
    }

    public static final void setCurrentState(ScanState state) {
        currentState = state;
    }

    private final void publishState(ScanState state) {
        // The WorkflowModel is looked up on the host activity, not on this fragment; with no
        // activity the state is dropped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewModelProviders.of(activity).get(WorkflowModel.class).setWorkflowState(state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.kanban_bottom_sheet, container);

        // Published on every view creation, before the null-state check, so even a sheet that
        // closes itself at once publishes DETECTED and then DETECTING from onDismiss.
        publishState(ScanState.DETECTED);
        // Stays null only when there are no arguments, since getBoolean gives false for a missing
        // key; a null flag sets no icon and schedules nothing in any state.
        Boolean isBarcodeMatch = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            isBarcodeMatch = arguments.getBoolean("is_barcode_match");
        }

        TextView tv_label = (TextView)view.findViewById(ViewIds.tv_label);
        arguments = this.getArguments();
        String message;
        if (arguments != null) {
            message = arguments.getString("message");
        } else {
            message = null;
        }
        tv_label.setText(message);

        // Restored after process death: the scan screen starts over, so the old result is closed.
        if (currentState == null) {
            dismiss();
            return view;
        }
        // Only the four scan states below set an icon; any other value, such as DETECTED or
        // DETECTING, sets no icon and schedules nothing.
        switch(currentState) {
        // Example: a matching production kanban shows the check icon, and 2 s later
        // ProductionKanbanSuccessRunnable publishes PRODUCTION_PART and dismisses.
        case PRODUCTION_KANBAN:
            if(isBarcodeMatch!=null){
                if (isBarcodeMatch) {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_check );
                    Handler handler = new Handler();
                    Runnable runnable = new ProductionKanbanSuccessRunnable(this, view);
                    handler.postDelayed(runnable, 2000L);
                } else {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_cancel );

                    new Handler().postDelayed(new ProductionKanbanFailureRunnable(this, view), 2000L);

                }
            }
            break;
        // Both outcomes of a production part scan end in runnables that publish PRODUCTION_KANBAN.
        case PRODUCTION_PART:
            if(isBarcodeMatch!=null){
                if (isBarcodeMatch) {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_check );
                    Handler handler = new Handler();
                    Runnable runnable = new ProductionPartSuccessRunnable(this, view);
                    handler.postDelayed(runnable, 2000L);
                } else {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_cancel );
                    Handler handler = new Handler();
                    Runnable runnable = new ProductionPartFailureRunnable(this, view);
                    handler.postDelayed(runnable, 2000L);
                }
            }
            break;
        case QUALITY_KANBAN:
            if(isBarcodeMatch!=null){
                if (isBarcodeMatch) {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_check );
                    Handler handler = new Handler();
                    Runnable runnable = new QualityKanbanSuccessRunnable(this, view);
                    handler.postDelayed(runnable, 2000L);
                } else {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_cancel );
                    Handler handler = new Handler();
                    Runnable runnable = new QualityKanbanFailureRunnable(this, view);
                    handler.postDelayed(runnable, 2000L);
                }

            }
            break;
        // QUALITY_PART is the one case where a mismatch posts no runnable.
        case QUALITY_PART:
            if(isBarcodeMatch!=null){
                if (isBarcodeMatch) {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_check );
                    Handler handler = new Handler();
                    // The match case hands the next step to ValidSwipeAction, posted with the same
                    // 2 s delay as the other runnables.
                    Runnable runnable = new ValidSwipeAction(this, view);
                    handler.postDelayed(runnable, 2000L);
                } else {
                    ImageView img_icon = (ImageView)view.findViewById(ViewIds.img_icon);
                    img_icon.setImageResource(R.drawable.ic_cancel );
                    // The unlock swipe button is shown only here; with no runnable posted, the
                    // non-cancelable sheet stays open.
                    ProSwipeButton btn_unlock = (ProSwipeButton)view.findViewById(ViewIds.btn_unlock);
                    CameraUtils.showView(btn_unlock);
                }

            }
            break;
        }

        // The listener is attached in every state, whether the button is visible or not; the
        // null-state path returns before reaching it.
        ProSwipeButton swipeButton = (ProSwipeButton)view.findViewById(ViewIds.btn_unlock);
        swipeButton.setOnSwipeListener(new InvalidSwipeAction(this));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, including those started by the runnables after they publish
        // their own state, so DETECTING is published after that state.
        publishState(ScanState.DETECTING);
        super.onDismiss(dialogInterface);
    }

    public void clearViewCache() {
        // A null cache is skipped; onDestroyView calls this so that entries are dropped along with
        // the view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void show(FragmentManager fragmentManager, String message, boolean isBarcodeMatch, ScanState state) {
            ResultBottomSheet fragment = new ResultBottomSheet();
            // Written to the static field, not the Bundle, and before show; all sheets share it,
            // so a later call replaces the state that any sheet not yet created will read.
            ResultBottomSheet.setCurrentState(state);
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putBoolean("is_barcode_match", isBarcodeMatch);
            fragment.setArguments(args);
            // Not cancelable, so only the delayed runnables or a swipe close the sheet.
            // (A sheet restored without its state also closes itself in onCreateView.)
            fragment.setCancelable(false);
            // show commits a fragment transaction, so onCreateView runs later and reads the state
            // and arguments set above.
            fragment.show(fragmentManager, "ResultFragment");
        }
    }

}
