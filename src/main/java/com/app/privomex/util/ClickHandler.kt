package com.app.foodmandu.util
