package com.app.privomex.feature.http

import com.app.privomex.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.privomex.util.responseHandler.TaskListener

class ShakeHttpServiceShakePreResultOnSuccessClosure1x1 : TaskListener<ShakeGamePreResult>
