/*
 * Holds the five text views of one result row, looked up once in the constructor, and fills them
 * in bind. bind labels the part number, kanban id, kanban label and part label from a BarcodeData
 * and writes the status text. It picks the status colour by comparing the status with INVALID.
 */
package com.garviren.spac_pro.ui.production;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import org.jetbrains.anko.Sdk27PropertiesKt;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    private final TextView partNoView;
    private final TextView kanbanCodeView;
    private final TextView partCodeView;
    private final TextView statusView;
    private final TextView kanbanIdView;

    public final void bind(Data.BarcodeData data, String status) {
        // The comparison is exact and case-sensitive. equals is called on the constant, so a null
        // status does not throw and takes the second colour.
        TextView target;
        int color;
        // Invalid results are shown in red, all others in green.
        if ("INVALID".equals(status)) {
            target = this.statusView;
            color = -65536;
        } else {
            target = this.statusView;
            color = -16711936;
        }

        Sdk27PropertiesKt.setTextColor(target, color);
        // Each field gets its label in front, so a part id of 42 shows as "Part NO : 42", and a
        // null field shows as "null" through string concatenation.
        this.partNoView.setText("Part NO : " + data.getPart_id());
        this.kanbanIdView.setText("Kanban ID : " + data.getKanban_id());
        this.kanbanCodeView.setText("Kanban Label : " + data.getKanban_code());
        this.partCodeView.setText("Part Label : " + data.getPart_code());
        this.statusView.setText(status);
    }

    /**
     * Views are found once per holder, so bind does no lookups when rows are recycled.
     */
    public ResultViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.tv_part_no);
        this.partNoView = (TextView) found;
        found = view.findViewById(R.id.tv_kanban_code);
        this.kanbanCodeView = (TextView) found;
        found = view.findViewById(R.id.tv_part_code);
        this.partCodeView = (TextView) found;
        found = view.findViewById(R.id.tv_status);
        this.statusView = (TextView) found;
        found = view.findViewById(R.id.tv_kanban_id);
        this.kanbanIdView = (TextView) found;
    }
}
