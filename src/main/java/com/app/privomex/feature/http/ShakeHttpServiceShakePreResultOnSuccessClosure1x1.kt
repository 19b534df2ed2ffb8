/*
 * Declares a TaskListener typed to ShakeGamePreResult, with no body of its own.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.foodmandu.util.responseHandler.TaskListener

class ShakeHttpServiceShakePreResultOnSuccessClosure1x1 : TaskListener<ShakeGamePreResult>
