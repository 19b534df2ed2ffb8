/*
 * Builds a chat user model from a customer record in one constructor call, copying identity,
 * messaging, contact and status fields. Country code, country and city are set both as top-level
 * fields and inside a LocationData. A missing hasChats value becomes false.
 */
package com.synevik.library.repository.models.mappers.user_model

import android.graphics.Color
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.chat.LocationData
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.toInitials

internal class NCustomerToHcUserModelMapper : Mapper<NCustomer, HcUserModel> {

    private fun toHcUserModel(customer: NCustomer): HcUserModel {
        return HcUserModel(
            id = customer.id,
            deviceId = customer.deviceId,
            fullName = customer.name,
            generatedName = customer.generatedName,
            telegramUsername = customer.telegramUsername,
            telegramBotUsername = customer.telegramBotUsername,
            initials = customer.name.toInitials(),
            countryCode = customer.countryCode,
            country = customer.country,
            city = customer.city,
            // An unparsable color string falls back to the default color
            color = customer.color?.let {
                // A null color string skips parsing and also falls back to the default for the
                // customer id. A value such as #FF0000 parses to its color int.
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            } ?: HcUserModel.defaultColor(customer.id),
            email = customer.email,
            isUnsubscribed = customer.isUnsubscribed,
            isBlocked = customer.isBlocked,
            hasChats = customer.hasChats ?: false,
            lastOpenedChatId = customer.lastOpenedChatId,
            location = LocationData(
                countryCode = customer.countryCode,
                country = customer.country,
                city = customer.city,
            ),
        )
    }

    override suspend fun map(input: NCustomer): HcUserModel {
        return toHcUserModel(input)
    }
}
