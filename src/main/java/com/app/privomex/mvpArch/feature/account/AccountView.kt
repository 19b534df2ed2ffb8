/*
 * Declares no members of its own beyond those BaseView provides.
 */
package com.app.foodmandu.mvpArch.feature.account

import com.app.foodmandu.feature.shared.base.BaseView

interface AccountView : BaseView
