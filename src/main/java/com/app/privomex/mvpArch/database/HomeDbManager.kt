/*
 * Only declares the Title and Type field-name enum; holds no queries.
 */
package com.app.foodmandu.mvpArch.database

class HomeDbManager{

    enum class FieldName {
        Title,
        Type
    }
}
