/*
 * Converts NTechData into MessageModel.Tech. Optional fields are applied only when present, and
 * defaults are filled for rating type and closing time. The instance map method and direct callers
 * both go through the companion function, which needs no instance and does not suspend. Unit
 * strings become TimeUnit values, and a compact snooze label is built from the interval and unit.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.remote.messages.NTechData
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.Mapper
import java.util.concurrent.TimeUnit

internal class NTechToMessageTechMapper : Mapper<NTechData, MessageModel.Tech> {
    override suspend fun map(input: NTechData): MessageModel.Tech {
        return toMessageTech(input)
    }

    companion object{
        fun toMessageTech(input: NTechData): MessageModel.Tech {
            return input.run {
                    MessageModel.Tech().apply {
                        // agent is preferred over agentName. When both are null, agentName keeps
                        // the model's default.
                        val agent = if (input.agent == null) {
                            input.agentName
                        } else
                            input.agent
                        agent?.let {
                            this.agentName = it
                        }
                        // A null rating leaves the model's default untouched.
                        rating?.let {
                            this.rating = it
                        }
                        // A null ratingType becomes 3, the same fallback the list mapper uses.
                        ratingType?.let {
                            this.ratingType = it
                        } ?: run {
                            this.ratingType = 3
                        }
                        // Only ratingSort 1 counts as inverted, while a null ratingSort leaves the
                        // default.
                        ratingSort?.let {
                            this.isRatingInverted = it == 1
                        }
                        // Closing time is trimmed, and a null closing time becomes an empty
                        // string.
                        timeToClose?.let {
                            this.timeToClose = it.trim()
                        } ?: run {
                            this.timeToClose = ""
                        }
                        this.status = input.status
                        this.agentId = input.agentId
                        this.departmentName = input.departmentName
                        this.departmentId = input.departmentId
                        this.ticketCreatedBy = input.assignedBy
                        this.ticketAssignedTo = input.to
                        this.from = input.by
                        this.isAutomatic = input.isAuto
                        this.interval = input.interval
                        // Only these four unit names are recognized; any other value, or null,
                        // gives a null timeUnit.
                        this.timeUnit = when (input.unit) {
                            "days" -> TimeUnit.DAYS
                            "minutes" -> TimeUnit.MINUTES
                            "seconds" -> TimeUnit.SECONDS
                            "hours" -> TimeUnit.HOURS
                            else -> null
                        }
                        this.snoozedUntil = input.snoozedUntil?.time
                        // The interval and the first letter of the unit are joined only when both
                        // are present; 15 and "minutes" give "15m", while an empty unit gives
                        // "15".
                        this.snoozeInterval = if (input.interval != null && input.unit != null) {
                            input.interval.toString() + (input.unit?.firstOrNull() ?: "")
                        } else {
                            null
                        }
                        this.error = input.error
                    }
                }
            }
    }
}
