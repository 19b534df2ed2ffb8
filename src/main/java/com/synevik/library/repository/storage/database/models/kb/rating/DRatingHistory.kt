/*
 * Room entity recording a rating entry by id, article, type, customer and locale; customer is the
 * only mutable field.
 */
package com.synevik.library.repository.storage.database.models.kb.rating

import androidx.room.Entity

@Entity
data class DRatingHistory(
    val locale: String,
    val id: Int,
    val article: Int,
    val type: Int,
    var customer: Int
) {
    // Hash and string list locale last, unlike the constructor order
    override fun hashCode(): Int {
        // Every constructor field feeds this hash, matching the data class equals, so reassigning
        // customer also changes the hash and can strand the object in a hash set.
        var result = id.hashCode()
        result = result * 31 + article.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + customer.hashCode()
        return result * 31 + locale.hashCode()
    }

    override fun toString(): String =
        "DRatingHistory(id=$id, article=$article, type=$type, customer=$customer, locale=$locale)"
}
