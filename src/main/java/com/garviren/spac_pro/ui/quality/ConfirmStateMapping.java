/*
 * Holds a lookup table from each ScanState ordinal to a case number from 1 to 10, so that a switch
 * over ScanState can branch on plain ints.
 */
package com.garviren.spac_pro.ui.quality;

import app.workflow.ScanState;

public final class ConfirmStateMapping {
    /**
     * Sized to the number of ScanState constants, so any state not assigned below keeps 0, which
     * matches none of the case numbers.
     */
    public static final int[] $SwitchMap$com$garviren$spac_pro$workflow$ScanState = new int[ScanState.values().length];

    static {
        // The case numbers follow the order of these lines and do not depend on the ordinal
        // values, so DETECTING's slot gets 1 and CONFIRMING's slot gets 2, whatever their ordinals
        // are.
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.DETECTING.ordinal()] = 1;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.CONFIRMING.ordinal()] = 2;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.DETECTED.ordinal()] = 3;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.QUALITY_KANBAN.ordinal()] = 4;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.QUALITY_PART.ordinal()] = 5;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.BARCODE_VALID.ordinal()] = 6;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.BARCODE_INVALID.ordinal()] = 7;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.WRONG_PART.ordinal()] = 8;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.WRONG_LABEL.ordinal()] = 9;
        $SwitchMap$com$garviren$spac_pro$workflow$ScanState[ScanState.PART_LABEL_VALID.ordinal()] = 10;
    }
}
