/*
 * A bottom sheet with a three-column grid of the device's media, loaded by its view model. A
 * chosen file goes through onFileSelected to listener and closes the sheet, and cancelling tells
 * listener too. For the camera, requestCamera either calls launchCamera or asks for the
 * permission, whose result comes back through ActivityResultListener. launchCamera creates a
 * MediaStore entry, keeps its Uri in imageUri and asks the camera to write the photo there.
 */
package com.synevik.library.ui.screens.file_picker

import kotlinx.coroutines.launch
import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The newest photos and videos of the device, a camera tile first; the chosen file goes to [listener]. */
class MediaPickerBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    /**
     * Makes inject and viewModel in this sheet resolve through koinApp() instead of the default
     * global Koin context.
     */
    override fun getKoin(): Koin = koinApp()

    val themeController: ThemeController by inject()

    private val viewModel by viewModel<MediaPickerBottomSheetViewModel>()

    @JvmField
    var listener: Listener? = null

    /** Where the camera writes the photo being taken. */
    var imageUri: Uri? = null
        private set

    /**
     * Lazy, so the factory, which receives this sheet, runs only when the view is first built.
     */
    private val adapter = lazy(MediaAdapterFactory(this))

    /**
     * Both launchers are registered while the fragment is being constructed, since the Activity
     * Result API needs registration before the fragment is created. Ids 0 and 3 go to
     * ActivityResultListener along with each result.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), resultCallback(0))

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), resultCallback(3))

    /**
     * Each call builds a fresh ActivityResultListener for this sheet and id, and every result of
     * type O is handed to its onActivityResult.
     */
    private fun <O> resultCallback(id: Int): ActivityResultCallback<O> {
        val resultListener = ActivityResultListener(this, id)
        return ActivityResultCallback { resultListener.onActivityResult(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set before attach wins. Otherwise the parent fragment is tried before the
        // activity; with neither, listener stays null and the calls to it are skipped.
        if (listener == null) {
            listener = (parentFragment as? Listener) ?: (activity as? Listener)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@MediaPickerBottomSheet))
            setOnDismissListener(MediaPickerDismissListener(this@MediaPickerBottomSheet))
        }

    /**
     * Only a cancel, such as back or a touch outside, reports onPickerCancelled; a dismiss after a
     * pick does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPickerCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
        // The same lazily built adapter is reused if the view is created again.
        adapter = this@MediaPickerBottomSheet.adapter.value as MediaAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a Loaded state changes the grid; any other state leaves it as it was.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { state ->
            if (state is LoadingState.Loaded) {
                (adapter.value as MediaAdapter).setItems(state.data)
            }
        }
        viewModel.launch(block = MediaPickerBottomSheetViewModelGetMediaClosure(viewModel))
    }

    fun onFileSelected(uri: SUri) {
        listener?.onFileChosen(uri)
        // The listener is told before the sheet closes, and this dismiss does not lead to
        // onPickerCancelled.
        dismiss()
    }

    /** Opens the camera, asking for its permission first when needed. */
    fun requestCamera() {
        val context = context ?: return
        // With the permission already granted, no permission dialog is shown.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun launchCamera() {
        val context = context ?: return
        // An empty ContentValues creates a new image row. If the provider returns null, the camera
        // isn't opened and imageUri keeps its previous value.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            ?: return
        // Kept because TakePicture returns only whether it succeeded, not where the picture went.
        imageUri = uri
        cameraLauncher.launch(uri)
    }

    interface Listener {
        fun onFileChosen(uri: SUri)
        fun onPickerCancelled()
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
