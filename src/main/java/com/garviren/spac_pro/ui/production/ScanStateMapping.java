/*
 * Maps each ScanState constant, by its ordinal, to a case number that a switch can branch on.
 * DETECTING through PRODUCTION_KANBAN get 1 to 5 in the order listed, and any state not listed
 * keeps the array's default of 0.
 */
package com.garviren.spac_pro.ui.production;

import app.workflow.ScanState;

public final class ScanStateMapping {
    public static final int[] $SwitchMap$app$scan$core$workflow$ScanState = new int[ScanState.values().length];

    static {
        $SwitchMap$app$scan$core$workflow$ScanState[ScanState.DETECTING.ordinal()] = 1;
        $SwitchMap$app$scan$core$workflow$ScanState[ScanState.CONFIRMING.ordinal()] = 2;
        $SwitchMap$app$scan$core$workflow$ScanState[ScanState.DETECTED.ordinal()] = 3;
        $SwitchMap$app$scan$core$workflow$ScanState[ScanState.PRODUCTION_PART.ordinal()] = 4;
        $SwitchMap$app$scan$core$workflow$ScanState[ScanState.PRODUCTION_KANBAN.ordinal()] = 5;
    }
}
