/*
 * Shows one part, found by the "kanban_no" intent extra, and lets the user edit its fields and
 * attach captioned photos before saving to Firebase. The view model loads the part, and observer
 * objects that hold this activity push its results back into the screen. An image comes from the
 * camera or the gallery and is stored in imageUri. onDescriptionSet then turns it into an entry in
 * imageDataList and a slide in the slider. On save, queued images go to Firebase Storage under
 * random names and their records go to the Realtime Database, while the part itself goes through
 * viewModel.updatePart. Outside listener objects reach private members through public wrappers and
 * companion accessors, and setPartData must run before anything reads partData.
 */
package com.garviren.spac_pro.ui.homescreen

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garviren.spac_pro.R
import com.garviren.spac_pro.base.BaseActivity
import com.garviren.spac_pro.model.Data
import com.garviren.spac_pro.util.hide
import com.garviren.spac_pro.util.show
import app.parts.PartsViewModel as ScanViewModel
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.animations.DescriptionAnimation
import com.glide.slider.library.slidertypes.BaseSliderView
import com.glide.slider.library.slidertypes.TextSliderView as e_2
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.UUID

class PartDataDetailsActivity : BaseActivity(),
        AddImageDescriptionFragment.OnDescriptionSet,
        BaseSliderView.OnSliderClickListener {

    /**
     * Both Firebase handles and the loading dialog are assigned in onCreate, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var storage: FirebaseStorage
    private lateinit var firebaseDb: FirebaseDatabase
    private lateinit var loadingDialog: AlertDialog

    /**
     * Mirrors the last setEditMode call; onSliderClick removes images only while this is true.
     */
    private var editing: Boolean = false
    private var kanbanNo: String = ""
    private val viewModel: ScanViewModel by viewModel()

    /**
     * Holds the most recent picked or captured image until onDescriptionSet reads it, so a second
     * pick made before a description arrives overwrites the first.
     */
    private var imageUri: Uri? = null
    /**
     * Assigned only through the companion setPartData; onDescriptionSet and saveParts both read
     * kanban_no from it.
     */
    private lateinit var partData: Data.Parts
    /**
     * Content URI string of the MediaStore row created by captureImage; it stays empty until a
     * capture starts and survives recreation through the saved state.
     */
    private var cameraImageUri: String = ""

    /**
     * The request codes let onActivityResult tell gallery results from camera results.
     */
    private val pickImageRequest = 71
    private val captureImageRequest = 77
    /**
     * Images added on this screen whose image_url is still a local URI; each entry's index is
     * passed as the position to the upload callbacks.
     */
    private val imageDataList: ArrayList<Data.Images> = ArrayList()

    /**
     * Only RESULT_OK results are handled, so a cancelled pick, capture or scan changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequest) {
                if (data == null || data.data == null) return
                imageUri = data.data
                AddImageDescriptionFragment.show(supportFragmentManager)
            } else if (requestCode == captureImageRequest) {
                // The camera writes to the URI given in EXTRA_OUTPUT, so the result intent is not
                // read here.
                resolveCameraImage()
            } else if (requestCode == 5) {
                // Scan results carry their text in the "code" extra; request 5 fills the kanban
                // field and request 6 fills the part number field.
                data ?: return
                findViewById<EditText>(R.id.et_kanban_no).setText(data.getStringExtra("code"))
            } else if (requestCode == 6) {
                data ?: return
                findViewById<EditText>(R.id.et_part_no).setText(data.getStringExtra("code"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen recreated while the camera app was open gets back the URI that the photo goes to.
        cameraImageUri = savedInstanceState?.getString("camera_image_uri") ?: ""
        setContentView(R.layout.activity_part_data_details)
        supportActionBar?.title = "Part Data Details"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Created before any upload or delete can call show on it.
        loadingDialog = createLoadingDialog(this)

        // The extra must be present, because the field is a non-null String.
        kanbanNo = intent.getStringExtra("kanban_no")

        // The screen opens read-only: fields disabled, scan icons hidden and only Edit visible.
        setEditMode(false)

        storage = FirebaseStorage.getInstance()
        firebaseDb = FirebaseDatabase.getInstance()

        val sliderLayout = findViewById<SliderLayout>(R.id.slider_part_data)
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default)
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        sliderLayout.setCustomAnimation(DescriptionAnimation())
        // Slide timing is set to 4000 ms.
        sliderLayout.setDuration(4000L)

        findViewById<Button>(R.id.btn_edit_data).onClick(handler = PartDataShowProgressHandler)

        findViewById<Button>(R.id.btn_save_data).onClick(handler = PartDataHideProgressHandler)

        findViewById<Button>(R.id.btn_add_image).onClick(handler = PartDataRefreshHandler)

        // Anko passes the clicked view as nullable; the listener object needs it non-null.
        findViewById<ImageView>(R.id.btn_scan_kanban_no).onClick { PartDataScanFiveClick(this@PartDataDetailsActivity)(it!!) }

        findViewById<ImageView>(R.id.btn_scan_part_no).onClick { PartDataScanSixClick(this@PartDataDetailsActivity)(it!!) }

        // Loading starts only after the views and the slider are configured, and results arrive
        // through the observers registered next.
        viewModel.loadParts(kanbanNo)

        observeViewModel()
    }

    /**
     * Keeps the camera target URI so that resolveCameraImage can still find the photo if the
     * activity is recreated while the camera app is in front.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("camera_image_uri", cameraImageUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the slider's automatic cycling once the screen is gone.
        findViewById<SliderLayout>(R.id.slider_part_data).stopAutoCycle()
    }

    /**
     * Both branches touch the same five fields, two scan icons and three buttons, so a new control
     * must be added to both to keep the modes consistent.
     */
    internal fun setEditMode(boolean: Boolean) {
        editing = boolean
        if (boolean) {
            findViewById<EditText>(R.id.et_part_name).isEnabled = true
            findViewById<EditText>(R.id.et_kanban_no).isEnabled = true
            findViewById<EditText>(R.id.et_part_no).isEnabled = true
            findViewById<EditText>(R.id.et_qty).isEnabled = true
            findViewById<EditText>(R.id.et_supplier).isEnabled = true

            findViewById<ImageView>(R.id.btn_scan_kanban_no).show()
            findViewById<ImageView>(R.id.btn_scan_part_no).show()

            findViewById<Button>(R.id.btn_edit_data).hide()
            findViewById<Button>(R.id.btn_save_data).show()
            findViewById<Button>(R.id.btn_add_image).show()
        } else {
            findViewById<EditText>(R.id.et_part_name).isEnabled = false
            findViewById<EditText>(R.id.et_kanban_no).isEnabled = false
            findViewById<EditText>(R.id.et_part_no).isEnabled = false
            findViewById<EditText>(R.id.et_qty).isEnabled = false
            findViewById<EditText>(R.id.et_supplier).isEnabled = false

            findViewById<ImageView>(R.id.btn_scan_kanban_no).hide()
            findViewById<ImageView>(R.id.btn_scan_part_no).hide()

            findViewById<Button>(R.id.btn_edit_data).show()
            findViewById<Button>(R.id.btn_save_data).hide()
            findViewById<Button>(R.id.btn_add_image).hide()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // The action bar Up arrow simply closes the screen.
                android.R.id.home -> {
                    finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    private fun observeViewModel() {
        // Each stream gets its own observer that holds this activity, and with the activity as
        // lifecycle owner, delivery stops after it is destroyed.
        viewModel.loading.observe(this, PartLoadingObserver<Any>(this))
        viewModel.errorMessage.observe(this, MessageObserver<Any>(this))
        viewModel.partData.observe(this, PartDataObserver<Any>(this))
        viewModel.updateSuccess.observe(this, UpdateSuccessObserver<Any>(this))
    }

    private fun resolveCameraImage() {
        val mediaPath = contentResolver.query(
                Uri.parse(cameraImageUri),
                arrayOf(MediaStore.Images.Media.DATA),
                null,
                null,
                null
        )
        // The projection has one column, so index 0 is the path.
        mediaPath!!.moveToFirst()
        val imagePath = mediaPath.getString(0)
        mediaPath.close()

        imageUri = Uri.fromFile(File(imagePath))
        AddImageDescriptionFragment.show(supportFragmentManager)
    }

    /**
     * Builds an Images record from the current kanban number, the local image URI and the caption,
     * and queues it for upload. It then adds a slide whose bundle carries the same URI string,
     * which is how onSliderClick later finds the entry again.
     */
    override fun onDescriptionSet(description: String) {
        val imageData = Data.Images()
        imageData.kanban_no = partData.kanban_no
        imageData.image_url = imageUri.toString()
        imageData.description = description

        imageDataList.add(imageData)

        val sliderView = e_2(this)

        sliderView.apply {
            image(imageUri.toString())
            description(description)
            setProgressBarVisible(true)
            setOnSliderClickListener(this@PartDataDetailsActivity)
            // A fresh bundle is attached first, so the next putString writes into it.
            bundle(Bundle())
            bundle.putString("image_url", imageUri.toString())
        }

        findViewById<SliderLayout>(R.id.slider_part_data).addSlider(sliderView)

        // The slider replaces the "no image" text once at least one queued image exists.
        if (imageDataList.size > 0) {
            findViewById<TextView>(R.id.tv_no_image).hide()
            findViewById<SliderLayout>(R.id.slider_part_data).show()
        } else {
            findViewById<TextView>(R.id.tv_no_image).show()
            findViewById<SliderLayout>(R.id.slider_part_data).hide()
        }
    }

    private fun showImageSourceDialog() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose picture for this part.")
        // The which index follows the order of options, so reordering the array means reordering
        // this when.
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> captureImage()
                1 -> launchImagePicker()
                2 -> dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Inserts an empty MediaStore image row and hands its URI to the camera as EXTRA_OUTPUT, with
     * read and write grants so the camera app can write there.
     */
    private fun captureImage() {
        val contentValues = ContentValues(1)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")

        val imageUri = this.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // cameraImageUri is recorded only when some activity can handle the capture intent, so
        // resolveCameraImage always reads a row made here.
        if (captureImageIntent.resolveActivity(packageManager) != null) {
            cameraImageUri = imageUri.toString()
            captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

            captureImageIntent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(captureImageIntent, captureImageRequest)
        }
    }

    /**
     * The picker is wrapped in a chooser, and its result comes back as pickImageRequest with the
     * image URI in data.data.
     */
    private fun launchImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequest)
    }

    /**
     * Fields are checked top to bottom and the first empty one gets an error and stops the save,
     * so only one error shows at a time.
     */
    private fun saveParts() {
        if (findViewById<EditText>(R.id.et_part_name).text.isEmpty()) {
            findViewById<EditText>(R.id.et_part_name).error = "Please fill Part Name field."
            return
        }
        if (findViewById<EditText>(R.id.et_kanban_no).text.isEmpty()) {
            findViewById<EditText>(R.id.et_kanban_no).error = "Please fill Kanban No field."
            return
        }
        if (findViewById<EditText>(R.id.et_part_no).text.isEmpty()) {
            findViewById<EditText>(R.id.et_part_no).error = "Please fill Part No field."
            return
        }
        if (findViewById<EditText>(R.id.et_qty).text.isEmpty()) {
            findViewById<EditText>(R.id.et_qty).error = "Please fill Quantity field."
            return
        }
        // Quantity must parse as an Int: "12" passes, while "12a" or "99999999999", which
        // overflows, makes toIntOrNull return null.
        if (findViewById<EditText>(R.id.et_qty).text.toString().toIntOrNull() == null) {
            findViewById<EditText>(R.id.et_qty).error = "Please fill Quantity field with a valid number."
            return
        }
        if (findViewById<EditText>(R.id.et_supplier).text.isEmpty()) {
            findViewById<EditText>(R.id.et_supplier).error = "Please fill Supplier field."
            return
        }

        val parts = Data.Parts()
        parts.kanban_no = findViewById<EditText>(R.id.et_kanban_no).text.toString()
        parts.part_no = findViewById<EditText>(R.id.et_part_no).text.toString()
        parts.part_name = findViewById<EditText>(R.id.et_part_name).text.toString()
        parts.qty = findViewById<EditText>(R.id.et_qty).text.toString().toInt()
        parts.supplier = findViewById<EditText>(R.id.et_supplier).text.toString()

        // The update is keyed by the kanban number that was loaded, not the edited one, so
        // changing the kanban field still targets the original part.
        viewModel.updatePart(partData.kanban_no, parts)
    }

    /**
     * With no queued images the part is saved at once; otherwise each image starts its own upload
     * with its list index, and saveParts is not called from here.
     */
    private fun uploadAllImages() {
        if (imageDataList.isNotEmpty()) {
            for (i in 0 until imageDataList.size) {
                loadingDialog.show()
                val imageUri = Uri.parse(imageDataList[i].image_url)
                uploadImage(imageUri, imageDataList[i], i)
            }
        } else {
            saveParts()
        }
    }

    private fun uploadImage(filePath: Uri, imageData: Data.Images, position: Int) {
        // A random UUID name under "images/" keeps uploads from overwriting each other.
        val ref = storage.reference.child("images/${UUID.randomUUID()}")
        val uploadTask = ref.putFile(filePath)
        // The success listener receives the storage reference, the record and its list index.
        uploadTask.addOnSuccessListener(UploadSuccessListener<Any>(this, ref, imageData, position))
        uploadTask.addOnFailureListener(UploadFailureListener(this))
    }

    /**
     * Shows the loading dialog, then deletes the Storage object behind the given URL;
     * getReferenceFromUrl rejects URLs that do not point into Firebase Storage.
     */
    private fun downloadImageUrl(imageUrl: String) {
        loadingDialog.show()
        storage.getReferenceFromUrl(imageUrl).delete()
                .addOnSuccessListener(ImageDeleteSuccessListener<Any>(this))
    }

    /**
     * Confirms removal of an already stored image; the dialog setup receives the URL and the
     * slider position.
     */
    private fun confirmImageRemoval(imageUrl: String, position: Int) {
        alert("Are you sure want to remove this image?",
                init = RemoveImageUrlConfigurator(this, imageUrl, position) as AlertBuilder<DialogInterface>.() -> Unit).show()
    }

    private fun saveImageRecord(images: Data.Images, position: Int) {
        // push() creates a child with a generated unique key, so each image record is added under
        // "images" rather than replacing another, and the activity-scoped listener is removed when
        // the activity stops.
        firebaseDb.getReference("images").push().setValue(images)
                .addOnSuccessListener(this, PartUploadListener<Any>(this, position))
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        // Taps outside edit mode do nothing.
        if (editing) {
            val currentPosition = findViewById<SliderLayout>(R.id.slider_part_data).currentPosition

            if (slider != null) {
                // Slides built in onDescriptionSet store their URI under "image_url", and the cast
                // expects a String there.
                val imageUrl: String = slider.bundle.get("image_url") as String

                // Stored images carry an https URL; the others are only in imageDataList so far
                if (imageUrl.contains("https://")) {
                    confirmImageRemoval(imageUrl, currentPosition)
                } else {
                    // Matches the tapped slide to queued entries by URI; each match opens its own
                    // dialog with its list index and the slider position, so a URI added twice
                    // yields two dialogs.
                    imageDataList.forEachIndexed { index, imagesData ->
                        if (imagesData.image_url == imageUrl) {
                            alert("Are you sure want to remove this image?",
                                    init = RemoveImageDialogConfigurator(index, this@PartDataDetailsActivity, currentPosition) as AlertBuilder<DialogInterface>.() -> Unit).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Public wrappers let outside listener objects call these private methods.
     */
    fun uploadAllImagesFor() = uploadAllImages()
    fun showImageSourceDialogFor() = showImageSourceDialog()
    fun findCachedView(id: Int): View = findViewById(id)

    /**
     * Static accessors give outside objects the activity's private state and actions; setPartData
     * is the only place partData is assigned.
     */
    companion object {
        @JvmStatic fun getLoadingDialog(activity: PartDataDetailsActivity) = activity.loadingDialog
        @JvmStatic fun getFirebaseDb(activity: PartDataDetailsActivity) = activity.firebaseDb
        @JvmStatic fun getImageDataList(activity: PartDataDetailsActivity) = activity.imageDataList
        @JvmStatic fun setPartData(activity: PartDataDetailsActivity, parts: Data.Parts) { activity.partData = parts }
        @JvmStatic fun captureImageFor(activity: PartDataDetailsActivity) = activity.captureImage()
        @JvmStatic fun launchImagePicker(activity: PartDataDetailsActivity) = activity.launchImagePicker()
        @JvmStatic fun saveImageRecordFor(activity: PartDataDetailsActivity, images: Data.Images, position: Int) = activity.saveImageRecord(images, position)
        @JvmStatic fun savePartsFor(activity: PartDataDetailsActivity) = activity.saveParts()
        @JvmStatic fun downloadImage(activity: PartDataDetailsActivity, imageUrl: String) = activity.downloadImageUrl(imageUrl)
    }
}
