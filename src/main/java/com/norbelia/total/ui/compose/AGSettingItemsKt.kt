/*
 * Builds a clickable Material 3 list row for a settings screen. It shows a bold title from a
 * string resource, an optional tinted leading icon and an optional summary line, and passes the
 * caller's trailing and overline slots straight through. Tapping anywhere on the row runs onClick
 * unless enabled is false.
 */
package com.norbelia.total.ui.compose

import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norbelia.total.ui.AG_COLOR_MAIN

/**
 * enabled only switches the clickable modifier on or off; the title, icon and summary are drawn
 * the same either way.
 */
@Composable
fun AGSettingItems(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    trailingContent: (@Composable () -> Unit)? = null,
    overlineContent: (@Composable () -> Unit)? = null,
    summary: String = "",
    onClick: () -> Unit,
) {

    // The overlineContent parameter fills the overline slot above the headline, while the
    // supporting slot below it holds summary. The click handler sits on the caller's modifier, so
    // the whole row responds.
    ListItem(
        modifier = modifier
            .clickable(enabled = enabled, onClick = { onClick() }),
        headlineContent = {
            Text(
                stringResource(id = title),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        },
        leadingContent = {
            icon?.let {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. It is always 30dp and tinted AG_COLOR_MAIN, whatever the theme.
                Icon(
                    painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = AG_COLOR_MAIN,
                )
            }
        },

        supportingContent = {
            if (!TextUtils.isEmpty(summary)) {
                // TextUtils.isEmpty treats the default empty summary as absent, so such a row
                // shows only its headline.
                Text(
                    summary,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
            }
        },
        trailingContent = trailingContent,
        overlineContent = overlineContent,

        )


}
