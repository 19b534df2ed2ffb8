package com.app.foodmandu.feature.homeCategories

// 1 for true, 0 for false: the int form the stored models keep their flags in.
fun Boolean.booleanToInt(): Int = if (this) 1 else 0
