package com.app.foodmandu.mvpArch.feature.categoryDetail

// The category screen's list callback (its setList listener), as the presenter and dispatchers name it.
typealias CategoryDetailSetListCallback = CategoryDetailFragmentNewSetListClosure
