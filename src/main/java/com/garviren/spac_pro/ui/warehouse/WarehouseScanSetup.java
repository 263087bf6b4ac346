/*
 * Shows the barcode fields found on the warehouse scan screen in a bottom sheet list. show()
 * stores the fields in the fragment arguments, so they come back when the sheet is recreated.
 * onCreateView reads them back into a RecyclerView with one row per field. Every dismissal,
 * whether by swipe, back or the presenter, sets the activity's workflow state to DETECTING.
 * Scanning therefore resumes however the sheet closes.
 */
package com.garviren.spac_pro.ui.warehouse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.BarcodeField;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.workflow.ScanState;
import app.workflow.WorkflowModel;

import java.util.ArrayList;

// Bottom sheet listing the barcode fields collected on the warehouse scan screen; closing it
// resumes detection.
public final class WarehouseScanSetup extends BottomSheetDialogFragment {
    private static final String TAG = "WarehouseScanSetup";
    private static final String ARG_FIELDS = "arg_barcode_fields";
    /**
     * A static holder so callers can write WarehouseScanSetup.Companion.dismiss(...), as with a
     * Kotlin companion.
     */
    public static final ScanPromptPresenter Companion = new ScanPromptPresenter();

    /**
     * The elements must be Parcelable BarcodeField objects, because onCreateView reads them back
     * with that type. TAG is what lets the presenter find the sheet later.
     */
    public static void show(FragmentManager fragmentManager, ArrayList fields) {
        WarehouseScanSetup sheet = new WarehouseScanSetup();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARG_FIELDS, fields);
        sheet.setArguments(arguments);
        sheet.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView for this cast to hold.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.barcode_bottom_sheet, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws if the sheet was created other than through show(), since no
        // arguments were set.
        ArrayList<BarcodeField> fields = requireArguments().getParcelableArrayList(ARG_FIELDS);
        list.setAdapter(new BarcodeFieldAdapter(fields));
        return list;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Uses the activity-scoped model, which is the one the scan screen observes. The state is
        // set before the base dismissal runs.
        ViewModelProviders.of(requireActivity()).get(WorkflowModel.class).setWorkflowState(ScanState.DETECTING);
        super.onDismiss(dialog);
    }

    public static final class ScanPromptPresenter {
        public void dismiss(FragmentManager fragmentManager) {
            // Returns null when no sheet is showing, and then nothing happens. TAG is private, so
            // only show() adds a fragment under it and the cast holds.
            Fragment sheet = fragmentManager.findFragmentByTag(TAG);
            if (sheet != null) {
                ((WarehouseScanSetup) sheet).dismiss();
            }
        }
    }

    private static final class BarcodeFieldAdapter extends RecyclerView.Adapter<BarcodeFieldHolder> {
        private final ArrayList<BarcodeField> fields;

        BarcodeFieldAdapter(ArrayList<BarcodeField> fields) {
            this.fields = fields;
        }

        @Override
        public BarcodeFieldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BarcodeFieldHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.barcode_field, parent, false));
        }

        @Override
        public void onBindViewHolder(BarcodeFieldHolder holder, int position) {
            // Rows follow the list order given to show().
            BarcodeField field = fields.get(position);
            holder.label.setText(field.getLabel());
            holder.value.setText(field.getValue());
        }

        @Override
        public int getItemCount() {
            return fields.size();
        }
    }

    private static final class BarcodeFieldHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        BarcodeFieldHolder(View view) {
            super(view);
            // Both ids must exist in the barcode_field layout.
            label = view.findViewById(R.id.barcode_field_label);
            value = view.findViewById(R.id.barcode_field_value);
        }
    }
}
