package com.app.privomex.model.event

class CartChangeEvent
