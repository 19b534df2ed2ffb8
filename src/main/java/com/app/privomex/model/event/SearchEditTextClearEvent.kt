package com.app.privomex.model.event

class SearchEditTextClearEvent(var search: String)
