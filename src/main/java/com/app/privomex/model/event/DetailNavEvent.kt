package com.app.privomex.model.event

import com.app.privomex.model.UserDetail

class DetailNavEvent(private val userDetail: UserDetail?)
