package com.synevik.library.repository.use_cases

/** Marker of the SDK's use cases (each a small class with its own execute). */
interface UseCase
