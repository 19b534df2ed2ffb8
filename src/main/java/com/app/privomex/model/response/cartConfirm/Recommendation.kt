/*
 * Has no fields, so Gson reads the recommendation object into nothing.
 */
package com.app.foodmandu.model.response.cartConfirm

class Recommendation
