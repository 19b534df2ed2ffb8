package com.app.foodmandu.mvpArch.feature.vendorTypeChecker

import com.app.foodmandu.model.listener.FinishListener

// The vendor checker's "position known" listener, as the location callbacks name it.
typealias VendorTypeCheckerActivityVendorListener = FinishListener
