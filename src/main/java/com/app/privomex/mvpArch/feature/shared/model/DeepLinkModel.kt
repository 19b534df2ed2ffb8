/*
 * Gson-mapped deep link payload in which every field is nullable and defaults to null, except
 * clickedBranchLink, which defaults to false. SerializedName keeps the exact JSON keys, including
 * the "+" and "~" prefixed ones and the capitalised "Direct". Ids such as vendorId, menuId and
 * orderId stay strings, so callers convert them.
 */
package com.app.foodmandu.mvpArch.feature.shared.model

import com.google.gson.annotations.SerializedName

data class DeepLinkModel(
        @SerializedName("+clicked_branch_link")
        var clickedBranchLink: Boolean? = false,

        @SerializedName("action")
        var action: String? = null,

        @SerializedName("~id")
        var id: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("vendorId")
        var vendorId: String? = null,

        @SerializedName("categoryId")
        var categoryId: String? = null,

        @SerializedName("menuCategoryId")
        var menuCategoryId: String? = null,

        @SerializedName("menuId")
        var menuId: String? = null,

        @SerializedName("orderId")
        var orderId: String? = null,

        @SerializedName("layoutName")
        var layoutName: String? = null,

        @SerializedName("keyword")
        var keyword: String? = null,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("Direct")
        var direct: String? = null
)
