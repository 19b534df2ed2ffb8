package com.app.privomex.model.event

class OrderDetailEvent
