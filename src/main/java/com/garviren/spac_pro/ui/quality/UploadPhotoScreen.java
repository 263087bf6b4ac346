/*
 * Attaches a photo to a scanned part record. onCreate copies the title and part fields from the
 * launching intent. openCamera has the camera app write into a new MediaStore entry, and
 * showPhotoPreview turns that entry into a file URI and shows it. uploadImage puts a file in
 * Firebase Storage under scanned/ with a random name, and saveImageUrl stores a URL on the record
 * and adds it through PartsViewModel, whose loading, error and add-success values drive three
 * observers. The click actions and upload listeners are separate classes given this screen, and
 * the static accessors at the end expose its private members to them.
 */
package com.garviren.spac_pro.ui.quality;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.garviren.spac_pro.R;
import app.resources.ViewIds;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.Data;
import app.parts.PartsViewModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public final class UploadPhotoScreen extends BaseActivity {

    /**
     * Request code 101 tags the camera intent so that onActivityResult can recognise its result.
     */
    private final int requestCode;
    /**
     * File URI of the captured photo, resolved in showPhotoPreview from the MediaStore entry.
     */
    Uri imageUri;
    private FirebaseStorage storage;
    private FirebaseDatabase database;
    /**
     * MediaStore content URI as text, set in openCamera before the camera is launched. It starts
     * empty and is restored from saved state.
     */
    private String imageUriString;
    /**
     * Created in onCreate and shown when an upload starts.
     */
    private AlertDialog loadingDialog;
    /**
     * Map from view id to view, created on first use and filled by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Koin view-model delegate; the PartsViewModel is obtained on the first getValue.
     */
    private final Lazy viewModelDelegate;

    /**
     * Record filled from the intent extras in onCreate and given its image URL in saveImageUrl
     * before being added.
     */
    private Data.Scanned scanned = new Data.Scanned();

    private final PartsViewModel getViewModel() {
        Lazy viewModelDelegate = this.viewModelDelegate;
        PartsViewModel value = (PartsViewModel) viewModelDelegate.getValue();
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending image URI when the activity is recreated, for example while the
        // camera app is open; a missing key falls back to the empty default.
        if (savedInstanceState != null) {
            this.imageUriString = savedInstanceState.getString("imageUriString", "");
        }
        setContentView(R.layout.activity_upload_photo);
        // setContentView must run first so that the cached lookups find views in this layout.
        Toolbar toolbarUpload = (Toolbar) this.findCachedView(ViewIds.toolbar_upload);
        this.setSupportActionBar(toolbarUpload);
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            Intent titleIntent = this.getIntent();
            // Title comes from the "title" extra of the launching intent.
            String stringExtra = titleIntent.getStringExtra("title");
            ab.setTitle(stringExtra);
        }
        this.loadingDialog = this.createLoadingDialog((Context) this);
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        this.storage = firebaseStorage;
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        this.database = firebaseDatabase;
        // Copies the part fields from the launching intent into the record. A missing string extra
        // yields null, and is_valid defaults to false.
        Data.Scanned target = this.scanned;
        Intent intent = this.getIntent();
        String extra = intent.getStringExtra("kanban_no");
        target.setKanban_no(extra);
        target = this.scanned;
        intent = this.getIntent();
        extra = intent.getStringExtra("part_no");
        target.setPart_no(extra);
        target = this.scanned;
        intent = this.getIntent();
        extra = intent.getStringExtra("part_name");
        target.setPart_name(extra);
        target = this.scanned;
        intent = this.getIntent();
        target.set_valid(intent.getBooleanExtra("is_valid", false));
        target = this.scanned;
        intent = this.getIntent();
        extra = intent.getStringExtra("reason");
        target.setReason(extra);
        // ambil_foto, btn_ulangi and btn_gunakan each get a main-dispatcher click action that
        // receives this screen.
        TextView clickView = (TextView) this.findCachedView(ViewIds.ambil_foto);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new UploadPhotoOnCreateAction1(this));
        clickView = (TextView) this.findCachedView(ViewIds.btn_ulangi);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new UploadPhotoOnCreateAction2(this));
        clickView = (TextView) this.findCachedView(ViewIds.btn_gunakan);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new UploadPhotoOnCreateAction3(this));
        this.observeViewModel();
    }

    final void uploadImage(Uri imageFile) {
        Dialog dialog = this.loadingDialog;
        // Shows the loading dialog before the upload begins.
        dialog.show();
        FirebaseStorage firebaseStorage = this.storage;
        StorageReference rootReference = firebaseStorage.getReference();
        // Each upload gets its own path under scanned/ from a random UUID, so two uploads do not
        // collide in practice.
        String path = "scanned/" + UUID.randomUUID().toString();
        StorageReference reference = rootReference.child(path);
        UploadTask uploadTask = reference.putFile(imageFile);
        // The success listener also receives the storage reference of the new file; failures go to
        // a separate listener.
        uploadTask.addOnSuccessListener(new UploadSuccessListener<>(this, reference));
        uploadTask.addOnFailureListener(new UploadFailureListener(this));
    }

    private final void saveImageUrl(String image_url) {
        this.scanned.setImage_url(image_url);
        // The view model's loading, error and add-success values are observed in observeViewModel.
        this.getViewModel().addScanned(this.scanned);
    }

    private final void showPhotoPreview() {
        // Swaps the take-photo button for the retake/use button row (8 is View.GONE, 0 is
        // View.VISIBLE).
        TextView takePhotoView = (TextView) this.findCachedView(ViewIds.ambil_foto);
        takePhotoView.setVisibility(8);
        LinearLayout buttonLayout = (LinearLayout) this.findCachedView(ViewIds.layout_button);
        buttonLayout.setVisibility(0);
        ContentResolver contentResolver = this.getContentResolver();
        Uri parse = Uri.parse(this.imageUriString);
        // Queries MediaStore for the _data column of the content URI stored by openCamera; the
        // first column of the first row is the file path.
        String[] projection = new String[]{"_data"};
        Cursor cursor = contentResolver.query(parse, projection, null, null, null);
        cursor.moveToFirst();
        String filePath = cursor.getString(0);
        cursor.close();
        File file = new File(filePath);
        // Preview and upload use a file URI built from that path, not the content URI.
        Uri fileUri = Uri.fromFile(file);
        this.imageUri = fileUri;
        // Fresco decodes the photo resized to photo_width by photo_height, which keeps large
        // camera images small in memory.
        int photoHeight = this.getResources().getDimensionPixelSize(R.dimen.photo_height);
        int photoWidth = this.getResources().getDimensionPixelSize(R.dimen.photo_width);
        Uri sourceUri = this.imageUri;

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(sourceUri);
        requestBuilder.setResizeOptions(new ResizeOptions(photoWidth, photoHeight));
        ImageRequest imageRequest = requestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        SimpleDraweeView photoView = (SimpleDraweeView) this.findCachedView(ViewIds.imgv_photo);
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        controllerBuilder.setOldController(photoView.getController());
        controllerBuilder.setImageRequest(imageRequest);
        AbstractDraweeController controller = controllerBuilder.build();
        photoView = (SimpleDraweeView) this.findCachedView(ViewIds.imgv_photo);
        photoView.setController(controller);
    }

    @Override
    public void onBackPressed() {
        // Back presses are only logged and super is never called, so the back key does not close
        // this screen.
        Log.i("BLOCKED", "BLOCKED");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so only a successful capture for request 101 opens the
        // preview; any other result goes to the base class.
        if (resultCode == -1 && requestCode == this.requestCode) {
            this.showPhotoPreview();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the URI stored by openCamera for an instance recreated while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUriString", this.imageUriString);
    }

    final void openCamera() {
        // Inserts a new MediaStore image entry first; its content URI is passed to the camera app
        // as the output location.
        ContentValues values = new ContentValues(1);
        values.put("mime_type", "image/jpg");
        Uri fileUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Launches only when some app can handle IMAGE_CAPTURE; otherwise nothing is started.
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            String fileUriString = fileUri.toString();
            // Stores the URI before starting, because the activity may be recreated before the
            // result comes back.
            this.imageUriString = fileUriString;
            intent.putExtra("output", fileUri);
            // Flag value 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
            // FLAG_GRANT_WRITE_URI_PERMISSION (2), letting the camera app read and write the
            // output URI.
            intent.addFlags(3);
            this.startActivityForResult(intent, this.requestCode);
        }

    }

    private final void observeViewModel() {
        // All three observers are bound to this activity's lifecycle, so they stop receiving
        // values once it is destroyed.
        PartsViewModel viewModel = this.getViewModel();
        viewModel.getLoading().observe(this, new ProgressDialogObserver(this));
        viewModel = this.getViewModel();
        viewModel.getErrorMessage().observe(this, new AlertObserver(this));
        viewModel = this.getViewModel();
        viewModel.getAddSuccess().observe(this, new ScanResultObserver(this));
    }

    public UploadPhotoScreen() {
        super();
        // Request code 101, no image URI yet, and a lazy view-model delegate resolved on first
        // access.
        requestCode = 101;
        imageUriString = "";
        viewModelDelegate = ViewModelCompat.viewModel(this, PartsViewModel.class);
    }

    // Accessors used by the listener classes of this screen.
    public static final Uri getImageUri(UploadPhotoScreen screen) {
        // Read by the listener classes, so it is null until showPhotoPreview has run.
        return screen.imageUri;
    }

    public static final void uploadImage(UploadPhotoScreen screen, Uri uri) {
        screen.uploadImage(uri);
    }

    public static final void saveImageUrl(UploadPhotoScreen screen, String imageUrl) {
        screen.saveImageUrl(imageUrl);
    }

    public static final AlertDialog getLoadingDialog(UploadPhotoScreen screen) {
        return screen.loadingDialog;
    }

    public static final void openCamera(UploadPhotoScreen screen) {
        screen.openCamera();
    }

    /**
     * Looks a view up once and caches it by id. A missing view is stored as null, which get cannot
     * tell apart from an absent entry, so that lookup is repeated on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null)
           this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(viewId);
        if (view == null) { view = this.findViewById(viewId);
        this.viewCache.put(viewId, view);
        }

        return view;
     }
    
}
