/*
 * Values that WorkflowModel publishes; sheets set them, such as DETECTING when the warehouse sheet
 * closes.
 */
package app.workflow;

/**
 * States of the scan screens' workflow.
 */
public enum ScanState {
    DETECTING,
    CONFIRMING,
    DETECTED,
    PRODUCTION_KANBAN,
    PRODUCTION_PART,
    QUALITY_KANBAN,
    QUALITY_PART,
    BARCODE_VALID,
    BARCODE_INVALID,
    WRONG_PART,
    WRONG_LABEL,
    PART_LABEL_VALID
}
