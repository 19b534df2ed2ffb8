/*
 * Geocoder callback that replaces the contents of a caller-supplied list with each geocoding
 * result.
 */
package geocode

import android.location.Address
import android.location.Geocoder

class AddressCollector(private val addresses: ArrayList<Address>) :
    Geocoder.GeocodeListener {
    override fun onGeocode(address: MutableList<Address>) {
        addresses.clear()
        addresses.addAll(address)
    }
}
