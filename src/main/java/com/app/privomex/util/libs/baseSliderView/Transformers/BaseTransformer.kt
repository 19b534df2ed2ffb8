package com.app.foodmandu.util.libs.baseSliderView.Transformers

import androidx.viewpager.widget.ViewPager

// The base of the slider's page transformers: each one says how a page is drawn at its scroll position.
abstract class BaseTransformer : ViewPager.PageTransformer
