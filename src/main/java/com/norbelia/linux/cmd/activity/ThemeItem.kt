/*
 * Draws one choice in the theme grid: a tap anywhere in the column calls `onClick`. The check mark
 * depends only on the shared `currentTheme` state, so when the caller assigns that state, each
 * item recomposes and moves the mark.
 */
package com.norbelia.linux.cmd.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.linux.cmd.bean.ThemeModel
import com.norbelia.linux.cmd.theme.currentTheme

/** One cell of the theme grid: a round swatch (checked when current) over the theme's name. */
@Composable
fun ThemeItem(themeModel: ThemeModel, onClick: () -> Unit) {
    Column(
        Modifier.clickable(onClick = onClick).padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(44.dp).background(themeModel.colorTheme.primary, CircleShape), Alignment.Center) {
            // Compares enum values, so the item whose theme equals the current one shows the
            // check. Reading `.value` during composition makes the item redraw when the theme
            // changes.
            if (currentTheme.value == themeModel.colorTheme) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
            }
        }
        // `colorName` is a string resource id, resolved again on each composition, so the label
        // follows the device language.
        Text(stringResource(themeModel.colorName), Modifier.padding(top = 4.dp), fontSize = 12.sp)
    }
}
