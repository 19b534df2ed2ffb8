package com.app.privomex.feature.base

import com.app.privomex.feature.shared.base.BaseView

interface BaseActivityView :
BaseView
