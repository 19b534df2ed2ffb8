package com.app.privomex.mvpArch.database

class AppInfoDbManager{
}
