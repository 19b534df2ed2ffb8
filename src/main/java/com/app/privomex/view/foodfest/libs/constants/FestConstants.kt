package com.app.privomex.view.foodfest.libs.constants

class FestConstants
