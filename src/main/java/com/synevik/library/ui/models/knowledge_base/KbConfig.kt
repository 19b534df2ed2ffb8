package com.synevik.library.ui.models.knowledge_base

/** The knowledge base configuration, as its use case names it. */
internal typealias KbConfig = KbConfigData
