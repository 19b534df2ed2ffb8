package com.app.privomex.network

class TokenUtil
