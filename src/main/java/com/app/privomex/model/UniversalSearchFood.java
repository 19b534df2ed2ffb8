package com.app.foodmandu.model;

/**
 * A food item of a universal search result, held in a restaurant's list (UniversalSearch).
 */
public class UniversalSearchFood {
}
