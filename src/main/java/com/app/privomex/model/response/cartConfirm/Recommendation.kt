package com.app.privomex.model.response.cartConfirm

class Recommendation
