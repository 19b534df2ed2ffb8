package com.app.privomex.model.checkout

class EsewaCheckoutData(val prn: String?, val referenceID: String?)
