/*
 * Rebuilds AutocompleteUiCustomization objects from a Parcel and allocates arrays of them, serving
 * as that type's Parcelable creator.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzd : Parcelable.Creator<AutocompleteUiCustomization> {
    /**
     * Fields are read in a fixed order, and each nested object is preceded by an int flag where
     * zero means null, so the writer must produce exactly this sequence.
     */
    override fun createFromParcel(parcel: Parcel): AutocompleteUiCustomization =
        AutocompleteUiCustomization(
            if (parcel.readInt() == 0) null else AutocompleteListDensity.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) AutocompleteUiIcon.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

    override fun newArray(size: Int): Array<AutocompleteUiCustomization?> =
        arrayOfNulls(size = size)
}
