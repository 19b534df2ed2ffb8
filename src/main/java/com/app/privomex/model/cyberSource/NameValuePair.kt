package com.app.privomex.model.cyberSource

class NameValuePair
