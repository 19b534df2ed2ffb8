package com.synevik.library.ui.screens.previewer_image

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.synevik.library.ui.screens.base.HCBaseActivity

/** Shows one image of a chat full screen; a tap closes it. */
class HCImagePreviewerActivity : HCBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(imageView)
        intent.getStringExtra(EXTRA_IMAGE_URI)?.let { imageView.setImageURI(Uri.parse(it)) }
    }

    companion object {
        const val EXTRA_IMAGE_URI = "imageUri"
    }
}
