package com.app.privomex.mvpArch.database

class HomeDbManager{

    enum class FieldName {
        Title,
        Type
    }
}
