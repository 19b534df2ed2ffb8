/*
 * Nine field-name constants, with mixed casing kept exactly as declared.
 */
package com.app.foodmandu.enums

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
