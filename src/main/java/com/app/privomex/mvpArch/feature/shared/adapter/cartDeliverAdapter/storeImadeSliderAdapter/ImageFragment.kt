/*
 * Displays a single image for a slider: onCreate reads the image string from the arguments,
 * onCreateView inflates and keeps the binding, and onViewCreated hands that string to loadImage.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.storeImadeSliderAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentImageBinding
import com.app.foodmandu.util.extensions.loadImage

class ImageFragment : Fragment() {
    private var imageResId: String? = null
    private var binding: FragmentImageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when the arguments lack the image_res_id key; null is then passed on to
            // loadImage.
            imageResId = it.getString("image_res_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = layoutInflater.inflate(R.layout.fragment_image, null, false).let(FragmentImageBinding::bind)
        // Kept in the field so onViewCreated can reach the image view.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run{
            image.loadImage(
                imageResId
            )
        }
    }

    companion object
}
