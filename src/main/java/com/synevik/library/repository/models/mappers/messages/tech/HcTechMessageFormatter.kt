package com.synevik.library.repository.models.mappers.messages.tech

/** Turns a technical chat message (rating asked or set, status changed) into the text shown. */
internal abstract class HcTechMessageFormatter {
    abstract fun format(): CharSequence
}
