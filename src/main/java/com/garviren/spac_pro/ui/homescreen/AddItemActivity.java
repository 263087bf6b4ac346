/*
 * Form screen for entering one part record: kanban number, part number, part name, quantity and
 * supplier. onCreate wires two scan buttons and an add button to handlers built with this
 * activity, and subscribes to the view model's loading, error and add-success live data. Results
 * for request codes 5 and 6 come back through onActivityResult and fill the kanban or part number
 * field. saveItem, which other classes reach through submitItem, validates the fields and hands a
 * Data.Parts record to the view model. Every view lookup goes through getCachedView, and the view
 * model is resolved lazily through Koin.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.garviren.spac_pro.R;
import app.resources.ViewIds;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.Data;
import app.parts.PartsViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public final class AddItemActivity extends BaseActivity {
    /**
     * Built once in onCreate and reached by other classes through getLoadingDialog; null until
     * onCreate has run.
     */
    private AlertDialog loadingDialog;
    /**
     * View cache keyed by view id, created on the first getCachedView call.
     */
    private HashMap _$_findViewCache;
    /**
     * Koin lazy holder for the view model; getVm resolves it on first access rather than during
     * construction.
     */
    private final Lazy vmLazy$delegate;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection
            .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddItemActivity.class), "vm", "getVm()Lcom/garviren/spac_pro/viewmodel/ScanViewModel;"))
    };

    /**
     * Every call goes through the same Lazy, so the first call resolves the view model and later
     * calls return that same instance.
     */
    private final PartsViewModel getVm() {
        Lazy lazy = this.vmLazy$delegate;
        KProperty property = delegatedProperties[0];
        return (PartsViewModel) lazy.getValue();
    }

    /**
     * Each observer is bound to this activity as lifecycle owner, so LiveData delivers values only
     * while the activity is started and drops the observers when it is destroyed.
     */
    private final void observeViewModel() {
        this.getVm().getLoading().observe(this, new AddItemProgressObserver(this));
        this.getVm().getErrorMessage().observe(this, new AddItemErrorObserver(this));
        this.getVm().getAddSuccess().observe(this, new ItemAddedObserver(this));
    }

    /**
     * Runs two passes over the five fields in the same order: kanban no, part no, quantity,
     * supplier, part name. If all are non-empty it builds a record and sends it; otherwise the
     * second pass sets an error on the first empty field only. Example: kanban "K1", part no empty
     * and quantity empty gives "Part No is empty!" on the part number field and nothing on
     * quantity.
     */
    private final void saveItem() {
        EditText field = (EditText) this.getCachedView(ViewIds.et_kanban_no);
        CharSequence kanbanNo = field.getText();
        CharSequence text;
        boolean empty;
        boolean filled;
        String message;
        // Length is never negative, so <= 0 here means the field is empty, the same test the
        // second pass makes with == 0.
        if (kanbanNo.length() <= 0) {
            filled = false;
        } else {
            filled = true;
        }

        if (filled) {
            field = (EditText) this.getCachedView(ViewIds.et_part_no);
            text = field.getText();
            if (text.length() <= 0) {
                filled = false;
            } else {
                filled = true;
            }

            if (filled) {
                field = (EditText) this.getCachedView(ViewIds.et_qty);
                text = field.getText();
                if (text.length() <= 0) {
                    filled = false;
                } else {
                    filled = true;
                }

                if (filled) {
                    field = (EditText) this.getCachedView(ViewIds.et_supplier);
                    text = field.getText();
                    if (text.length() <= 0) {
                        filled = false;
                    } else {
                        filled = true;
                    }

                    if (filled) {
                        field = (EditText) this.getCachedView(ViewIds.et_part_name);
                        text = field.getText();
                        if (text.length() <= 0) {
                            filled = false;
                        } else {
                            filled = true;
                        }

                        // All five fields hold text; only the quantity still needs checking.
                        if (filled) {
                            // Mask 63 keeps the default value of every constructor argument
                            Data.Parts parts = new Data.Parts();
                            field = (EditText) this.getCachedView(ViewIds.et_kanban_no);
                            parts.setKanban_no(field.getText().toString());
                            field = (EditText) this.getCachedView(ViewIds.et_part_no);
                            parts.setPart_no(field.getText().toString());
                            field = (EditText) this.getCachedView(ViewIds.et_part_name);
                            parts.setPart_name(field.getText().toString());
                            field = (EditText) this.getCachedView(ViewIds.et_qty);
                            // A quantity beyond int range is flagged on its field, and nothing is sent.
                            if (StringsKt.toIntOrNull(field.getText().toString()) == null) {
                                field.setError("Quantity is not a valid number!");
                                return;
                            }
                            // Cannot throw, because toIntOrNull just parsed the same text; for
                            // example "12" gives 12.
                            parts.setQty(Integer.parseInt(field.getText().toString()));
                            field = (EditText) this.getCachedView(ViewIds.et_supplier);
                            parts.setSupplier(field.getText().toString());
                            // The form fields are not cleared here.
                            this.getVm().addPart(parts);
                            // Returning skips the error pass below.
                            return;
                        }
                    }
                }
            }
        }

        // Flag the first empty field
        EditText errorField;
        // The empty checks repeat in the first pass's order, so at most one message is shown even
        // when several fields are blank.
        field = (EditText) this.getCachedView(ViewIds.et_kanban_no);
        text = field.getText();
        if (text.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            errorField = (EditText) this.getCachedView(ViewIds.et_kanban_no);
            message = "Kanban No is empty!";
        } else {
            field = (EditText) this.getCachedView(ViewIds.et_part_no);
            text = field.getText();
            if (text.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (empty) {
                errorField = (EditText) this.getCachedView(ViewIds.et_part_no);
                message = "Part No is empty!";
            } else {
                field = (EditText) this.getCachedView(ViewIds.et_qty);
                text = field.getText();
                if (text.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (empty) {
                    errorField = (EditText) this.getCachedView(ViewIds.et_qty);
                    message = "Quantity is empty!";
                } else {
                    field = (EditText) this.getCachedView(ViewIds.et_supplier);
                    text = field.getText();
                    if (text.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    if (empty) {
                        errorField = (EditText) this.getCachedView(ViewIds.et_supplier);
                        message = "Supplier is empty!";
                    } else {
                        field = (EditText) this.getCachedView(ViewIds.et_part_name);
                        text = field.getText();
                        if (text.length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }

                        // With no field empty there is nothing to flag.
                        if (!empty) {
                            return;
                        }

                        errorField = (EditText) this.getCachedView(ViewIds.et_part_name);
                        message = "Part Name is empty!";
                    }
                }
            }
        }

        // setError shows the message in the chosen field's error popup.
        errorField.setError(message);
    }

    // Looks up views by id once and caches them
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A missing id stores null, which reads as a miss, so it is searched again on the next
        // call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int viewId;
        // Request code 5 fills the kanban number field and 6 the part number field, but only when
        // the result is RESULT_OK (-1) and an intent came back; any other case returns with no
        // change.
        if (requestCode != 5) {
            if (requestCode == 6 && resultCode == -1 && data != null) {
                viewId = ViewIds.et_part_no;
            } else {
                return;
            }
        } else {
            if (resultCode != -1 || data == null) {
                return;
            }

            viewId = ViewIds.et_kanban_no;
        }

        EditText field = (EditText) this.getCachedView(viewId);
        // The returned "code" string extra replaces whatever the field held.
        field.setText(data.getStringExtra("code"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_item);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Add Part Data");
        }

        // The action bar is fetched and null-checked again, since the activity may have none.
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Built once here and kept for the observers and handlers that reach it through
        // getLoadingDialog.
        this.loadingDialog = this.createLoadingDialog((Context) this);
        // Views are fetched only after setContentView, otherwise findViewById would return null.
        ImageView scanButton = (ImageView) this.getCachedView(ViewIds.btn_scan_kanban_no);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(scanButton, AddItemScanHandlerKt.getAddItemScanHandler(this));
        scanButton = (ImageView) this.getCachedView(ViewIds.btn_scan_part_no);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(scanButton, AddItemSecondScanHandlerKt.getAddItemSecondScanHandler(this));
        Button addButton = (Button) this.getCachedView(ViewIds.btn_add_item);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(addButton, AddItemSubmitHandlerKt.getAddItemSubmitHandler(this));
        this.observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The up arrow finishes the activity, which also plays the back slide from BaseActivity;
        // other items go to the default handling.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    /**
     * Only stores the lazy delegate; the view model itself is resolved later through getVm.
     */
    public AddItemActivity() {
        this.vmLazy$delegate = ViewModelCompat
                .viewModel(this, PartsViewModel.class);
    }

    /**
     * Static accessor that lets other classes in the package reach the private dialog field.
     */
    public static final AlertDialog getLoadingDialog(AddItemActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Static entry point that lets other classes trigger the private saveItem validation and
     * submit.
     */
    public static final void submitItem(AddItemActivity activity) {
        activity.saveItem();
    }
}
