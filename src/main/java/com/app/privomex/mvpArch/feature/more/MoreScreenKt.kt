/*
 * Builds the Compose "More" tab: a titled list of menu rows at the top and, pinned near the
 * bottom, two support buttons, a row of social icons and a version line. MoreScreen reads
 * credentials and app info from MoreViewModel state, hands the credentials to
 * SynevikInitializerUtil whenever they change, and passes the app info down to SocialRow. Every
 * tap goes through MoreMenuActionLambda or SocialLinkOpener with the Context and an integer code,
 * and the value they return is invoked at once, so the click handlers hold no logic of their own.
 */
@file:JvmName("MoreScreenKt")

package com.app.foodmandu.mvpArch.feature.more

import com.app.foodmandu.feature.bottomNav.home.SynevikInitializerUtil
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.app.foodmandu.R
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.ui.theme.ColorCharcoal
import com.app.foodmandu.ui.theme.ColorGrey
import com.app.foodmandu.ui.theme.ColorYellow
import com.app.foodmandu.ui.theme.ColorDarkGrey
import com.app.foodmandu.ui.theme.ColorLightGrey
import androidx.compose.foundation.clickable

/**
 * Outlined pill button with an icon and a label. leftPadding and rightPadding are plain floats
 * turned into dp, so callers set the width by hand: 38 and 36 give 38dp before the icon and 36dp
 * after the text.
 */
@Composable
fun IconTextButton(
    iconRes: Int,
    title: String,
    onClick: () -> Unit,
    leftPadding: Float,
    rightPadding: Float
) {
    val shape = RoundedCornerShape(25.dp)
    Row(
        Modifier
            .border(1.dp, SolidColor(ColorYellow), shape)
            .clickable(
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(start = leftPadding.dp),
            painter = painterResource(id = iconRes),
            contentDescription = title,
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp, start = 9.dp, end = rightPadding.dp)
        )
    }
}

/**
 * Centres two outline buttons with a 12dp gap. Each has its own padding pair (38/36 and 19/18),
 * and codes 6 and 7 go to MoreMenuActionLambda.
 */
@Composable
fun SupportButtons(context: Context) {
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        IconTextButton(R.drawable.ic_chat,stringResource(R.string.msg_chat_with_support),
            onClick = {
                MoreMenuActionLambda(context, 6)()
            }, leftPadding = 38F, rightPadding = 36F
        )
        Spacer(modifier = Modifier.width(12.dp))
        IconTextButton(
            R.drawable.ic_livechat,stringResource(R.string.livechat),
            onClick = {
                MoreMenuActionLambda(context, 7)()
            },
            leftPadding = 19F, rightPadding = 18F
        )
    }
}

@Composable
fun MoreScreen(
    model: MoreViewModel = viewModel()
) {
    // Both are read through by-delegation, so this composable recomposes whenever the view model
    // updates either value.
    val credentialsState by model.syneVikCredentials
    val appInfoState by model.appInfo

    val context = LocalContext.current

    // The effect is keyed on the credentials. It runs on first composition and again each time
    // credentialsState changes, and it cancels any run still in progress, so the chat setup always
    // gets the latest value.
    LaunchedEffect(credentialsState) {
        SynevikInitializerUtil.configureSyneVikChat(context, credentialsState)
    }

    // The two Columns are siblings in one Box, so the bottom block is drawn over the menu list,
    // not below it, and a long list can run beneath the support buttons.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(id = R.string.more),
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                fontSize = 17.sp,
                color = ColorCharcoal,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            Divider(thickness = 0.5.dp)
            MenuList(context)
        }

        // Anchored to the bottom with 46 + 35 = 81dp of bottom padding. Unlike the top column it
        // applies no system-bar insets, so only this fixed gap keeps it clear of what lies below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter).padding(bottom = (46 + 35).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SupportButtons(context)

            Spacer(modifier = Modifier.height(20.dp))

            Divider(thickness = 0.5.dp, color = ColorLightGrey)

            Spacer(modifier = Modifier.height(12.dp))
            
            SocialRow(context, appInfoState)

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                "Version  4.12.0 \u00a9 Example Pvt.Ltd", fontSize = 12.sp,
                color = ColorGrey,
                textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
            )
        }
    }

}


/**
 * Lays out a full-width row with an icon, a label and a trailing chevron, followed by a thin
 * divider. Both sit inside the 16dp horizontal padding, so the dividers stop short of the screen
 * edges, and only the Row takes taps.
 */
@Composable
fun MenuRow(iconRes: Int, title: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClick() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = title,
            )
            // weight(1f) gives the label all spare width, which pushes the chevron to the right
            // edge.
            Text(
                title,
                Modifier
                    .weight(1f)
                    .padding(top = 20.dp, bottom = 20.dp, start = 10.dp),
                color = ColorDarkGrey,
                fontSize = 16.sp
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_next_icon),
                contentDescription = title,
            )
        }
        Divider(thickness = 0.5.dp, color = ColorLightGrey)
    }
}

/**
 * Emits six MenuRows with no container of its own, so they stack only because the caller places
 * this inside a Column. The action codes are not in row order (1, 0, 8, 4, 5, 9), so a moved row
 * must keep its code.
 */
@Composable
fun MenuList(context: Context) {
    MenuRow(R.drawable.help_icon, stringResource(R.string.how_to_order), onClick = {
        MoreMenuActionLambda(context, 1)()
    })
    MenuRow(R.drawable.idea_icon,  stringResource(R.string.rate_us), onClick = {
        MoreMenuActionLambda(context, 0)()
    })
    MenuRow(R.drawable.ic_share, stringResource(R.string.msg_share_app), onClick = {
        MoreMenuActionLambda(context, 8)()
    })
    MenuRow(R.drawable.ic_terms, stringResource(R.string.term_and_conditions), onClick = {
        MoreMenuActionLambda(context, 4)()
    })
    MenuRow(R.drawable.ic_privacy_policy, stringResource(R.string.our_privacy_policy), onClick = {
        MoreMenuActionLambda(context, 5)()
    })
    MenuRow(R.drawable.ic_signout, stringResource(R.string.logout), onClick = {
        MoreMenuActionLambda(context, 9)()
    })
}

/**
 * Padding comes before size and clickable. Each icon therefore takes 56dp (24 plus 16 on each
 * side), but only the inner 24dp square responds to taps.
 */
@Composable
fun SocialIcon(iconRes:Int,onClick: () -> Unit){
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = "Social media",
        modifier = Modifier
            .padding(16.dp)
            .size(24.dp)
            .clickable(onClick = { onClick() })
    )
}

/**
 * Six centred icons at 56dp each need 336dp of width. appInfo may be null and is passed to
 * SocialLinkOpener unchanged. The codes run 0, 2, 5, 1, 3, 4 in display order, so reordering the
 * icons must keep each code with its image.
 */
@Composable
fun SocialRow(context: Context, appInfo: AppInfo?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        SocialIcon(R.drawable.ic_fb, onClick = { SocialLinkOpener(context, appInfo, 0)() })
        SocialIcon(R.drawable.ic_instagram, onClick = { SocialLinkOpener(context, appInfo, 2)() })
        SocialIcon(R.drawable.ic_youtube, onClick = { SocialLinkOpener(context, appInfo, 5)() })
        SocialIcon(R.drawable.ic_twiter, onClick = { SocialLinkOpener(context, appInfo, 1)() })
        SocialIcon(R.drawable.ic_linkedin, onClick = { SocialLinkOpener(context, appInfo, 3)() })
        SocialIcon(R.drawable.ic_pinterest, onClick = { SocialLinkOpener(context, appInfo, 4)() })
    }
}
