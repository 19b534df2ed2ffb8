/*
 * Shows a restaurant's location: it inflates its layout edge to edge, pads the root for system
 * insets, then puts a location fragment in the container and hands it the restaurant from the
 * launching intent.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.map

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityRestaurantLocationBinding
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.routes.Routes

class RestaurantLocationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRestaurantLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantLocationBinding.inflate(layoutInflater)
        enableEdgeToEdge()

        setContentView(binding.root)

        binding.root.applyWindowInsets()

        // A missing intent or extra gives null, and that null is still passed to the fragment
        // under the same key.
        val restaurant = intent?.extras?.getSerializable("intent_restaurant_data") as Restaurant?

        val bundle = Bundle()
        bundle.putSerializable("intent_restaurant_data", restaurant)
        Routes.replaceFragment(R.id.container, this, RestaurantLocationFragment().apply { arguments = bundle }, false)

    }

}
