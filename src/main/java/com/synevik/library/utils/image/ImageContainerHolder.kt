package com.synevik.library.utils.image

/** Marks a view or holder that shows images of a message (image, video preview, content bubble). */
interface ImageContainerHolder
