/*
 * Row holder for the scanned-data list. It looks up its four text views once. Each bind shows the
 * scan's status as green "VALID" or red "INVALID", labels the part number, kanban number and
 * reason, and sets a main-thread click handler built from the listener and the scan.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class ScannedDataViewHolder extends RecyclerView.ViewHolder {
    private final TextView partNoText;
    private final TextView kanbanNoText;
    private final TextView reasonText;
    private final TextView statusText;

    public ScannedDataViewHolder(View view) {
        // Views are found once per holder, not on each bind, since holders are reused for many
        // rows.
        super(view);
        View findViewById = view.findViewById(R.id.tv_part_no);
        this.partNoText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_kanban_no);
        this.kanbanNoText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_reason);
        this.reasonText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_status);
        this.statusText = (TextView) findViewById4;
    }

    public final void bind(Data.Scanned scanned, Function1<? super Data.Scanned, Unit> listener) {
        // Colour and label are set together in both branches, so a reused row never keeps the
        // previous scan's status.
        if (!scanned.is_valid()) {
            Sdk27PropertiesKt.setTextColor(this.statusText, Color.RED);
            this.statusText.setText("INVALID");
        } else {
            Sdk27PropertiesKt.setTextColor(this.statusText, Color.GREEN);
            this.statusText.setText("VALID");
        }
        // For example, part number 123 shows as "Part No : 123".
        this.partNoText.setText("Part No : " + scanned.getPart_no());
        this.kanbanNoText.setText("Kanban No : " + scanned.getKanban_no());
        this.reasonText.setText("Reason : " + scanned.getReason());
        // Set on every bind, which replaces the previous handler, so a reused row's click carries
        // the scan now shown.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.itemView, Dispatchers.getMain(), ScannedDataBindItemClickKt.ScannedItemClickHandler(listener, scanned));
    }
}
