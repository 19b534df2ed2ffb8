package com.app.privomex.util.progresswheel

interface ProgressWheelVisibility
