package com.synevik.library.repository.models.local

/** The device as the SDK describes it to the backend. */
internal data class Device(val data: DeviceData?)

internal data class DeviceData(val attributes: Attributes?)
