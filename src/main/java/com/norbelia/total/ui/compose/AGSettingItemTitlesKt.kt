/*
 * Renders a settings section header from string resources: a bold 18sp title and, when a subtitle
 * id is given, a slightly faded 16sp subtitle below it, both full width on the theme background
 * with padding.
 */
package com.norbelia.total.ui.compose

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbelia.total.ui.SizeBox

/**
 * subTitle defaults to -1, which is not a string resource id; the check below keeps that value
 * from ever reaching stringResource.
 */
@SuppressLint("ResourceType")
@Composable
fun AGSettingItemTitles(
    @StringRes title: Int,
    @StringRes subTitle: Int = -1,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            stringResource(title),
            color = MaterialTheme.colorScheme.onBackground,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // A non-positive subtitle id means there is no subtitle
        if (subTitle > 0) {
            // SizeBox(10) is called only when a subtitle is shown, so a title-only header has
            // nothing after the title.
            SizeBox(10)
            // Alpha 0.9 and a smaller size set the subtitle apart from the title while keeping the
            // same onBackground color.
            Text(
                stringResource(subTitle),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f),
                style = TextStyle(fontSize = 16.sp),
            )
        }
    }
}
