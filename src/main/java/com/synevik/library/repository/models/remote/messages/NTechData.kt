/*
 * Carries the optional detail fields that Gson parses into a message's techData. Almost all fields
 * are nullable, so missing keys stay null. Equality and hashing cover all twenty fields in the
 * same order, so equal instances always hash equal. toString prints each field, and absent ones
 * show as null.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.time.TimeData

internal class NTechData {
    @SerializedName("agentName")
    val agentName: String? = null

    @SerializedName("by")
    val by: String? = null

    @SerializedName("assignedBy")
    val assignedBy: String? = null

    @SerializedName("assignedById")
    val assignedById: String? = null

    @SerializedName("from")
    val from: String? = null

    @SerializedName("to")
    val to: Int? = null

    @SerializedName("agentId")
    val agentId: Int? = null

    @SerializedName("departmentName")
    val departmentName: String? = null

    @SerializedName("departmentId")
    val departmentId: Int? = null

    @SerializedName("agent")
    val agent: String? = null

    @SerializedName("rating")
    val rating: Int? = null

    @SerializedName("ratingType")
    val ratingType: Int? = null

    @SerializedName("ratingSort")
    val ratingSort: Int? = null

    /**
     * Interval and unit are kept as separate raw values, and nothing here combines or checks them.
     */
    @SerializedName("interval")
    val interval: Int? = null

    @SerializedName("unit")
    val unit: String? = null

    /**
     * This is the only snake_case key in the class, and its value stays a raw String that is not
     * parsed here.
     */
    @SerializedName("time_to_close")
    val timeToClose: String? = null

    /**
     * Defaults to a new TimeData instead of null, so an instance without this key still holds a
     * non-null value. That value then takes part in equals, hashCode and toString.
     */
    @SerializedName("snoozedUntil")
    val snoozedUntil: TimeData? = TimeData()

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("isAuto")
    val isAuto: Boolean? = null

    @SerializedName("error")
    val error: String? = null

    /**
     * Compares field by field, and the first mismatch returns false. Two nullable fields count as
     * equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTechData) return false

        if (agentName != other.agentName) return false
        if (by != other.by) return false
        if (assignedBy != other.assignedBy) return false
        if (assignedById != other.assignedById) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (agentId != other.agentId) return false
        if (departmentName != other.departmentName) return false
        if (departmentId != other.departmentId) return false
        if (agent != other.agent) return false
        if (rating != other.rating) return false
        if (ratingType != other.ratingType) return false
        if (ratingSort != other.ratingSort) return false
        if (interval != other.interval) return false
        if (unit != other.unit) return false
        if (timeToClose != other.timeToClose) return false
        if (snoozedUntil != other.snoozedUntil) return false
        if (status != other.status) return false
        if (isAuto != other.isAuto) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Each null field adds 0, and Int overflow wraps around without error. If isAuto is true and
     * every other field is null, the result reaches Boolean's hash of 1231 at that step. The final
     * error step then multiplies it by 31, giving 38161.
     */
    override fun hashCode(): Int {
        var result = agentName?.hashCode() ?: 0
        result = 31 * result + (by?.hashCode() ?: 0)
        result = 31 * result + (assignedBy?.hashCode() ?: 0)
        result = 31 * result + (assignedById?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (agentId?.hashCode() ?: 0)
        result = 31 * result + (departmentName?.hashCode() ?: 0)
        result = 31 * result + (departmentId?.hashCode() ?: 0)
        result = 31 * result + (agent?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingType?.hashCode() ?: 0)
        result = 31 * result + (ratingSort?.hashCode() ?: 0)
        result = 31 * result + (interval?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (timeToClose?.hashCode() ?: 0)
        result = 31 * result + (snoozedUntil?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (isAuto?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text with string templates, so null fields appear as the word "null" and
     * snoozedUntil uses TimeData's own toString.
     */
    override fun toString(): String {
        return "NTechData(agentName=$agentName, by=$by, assignedBy=$assignedBy, assignedById=$assignedById, " +
                "from=$from, to=$to, agentId=$agentId, departmentName=$departmentName, departmentId=$departmentId, " +
                "agent=$agent, rating=$rating, ratingType=$ratingType, ratingSort=$ratingSort, interval=$interval, " +
                "unit=$unit, timeToClose=$timeToClose, snoozedUntil=$snoozedUntil, status=$status, isAuto=$isAuto, " +
                "error=$error)"
    }


}
