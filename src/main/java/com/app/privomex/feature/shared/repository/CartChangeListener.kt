package com.app.privomex.feature.shared.repository

interface CartChangeListener
