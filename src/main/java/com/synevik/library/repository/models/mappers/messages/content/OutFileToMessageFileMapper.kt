package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.mappers.messages.AbstractFileMapper

/** Maps the files of a message the customer is sending. */
internal class OutFileToMessageFileMapper(
    val customerId: Int?
) : AbstractFileMapper()
