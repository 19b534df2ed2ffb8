package com.synevik.library.ui.screens.previewer_image

import android.os.Bundle
import android.widget.ImageView
import com.synevik.library.ui.screens.base.HCBaseActivity
import com.synevik.library.utils.extensions.setImageUrl

/** Shows one image of a chat full screen; a tap closes it. */
class HCImagePreviewerActivity : HCBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(imageView)
        intent.getStringExtra(EXTRA_IMAGE_URI)?.let { imageView.setImageUrl(it) } // a file on the device or the server's copy
    }

    companion object {
        const val EXTRA_IMAGE_URI = "imageUri"
    }
}
