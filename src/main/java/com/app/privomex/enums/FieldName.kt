package com.app.privomex.enums

enum class FieldName {

    homeCategoryId,
    isFeatured,
    VendorId,
    isFavourite,
    DisplayOrder,
    Type,
    getVendorName,
    getFavourite,
    getDistance,


}
