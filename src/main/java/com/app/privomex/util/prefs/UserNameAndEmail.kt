package com.app.privomex.util.prefs

class UserNameAndEmail
