/*
 * Defines three composable RowScope lambdas, each rendering a single Text from a string resource,
 * for use as content in row-scoped slots such as button bodies. As top-level vals, each is created
 * once and shared by every caller.
 */
package com.norbelia.total.popup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R

/**
 * The first two lambdas share the same styling: 12 dp horizontal and 6 dp vertical padding at 18
 * sp.
 */
val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.member_to_advertise),
        modifier = Modifier.padding(
            horizontal = 12.dp,
            vertical = 6.dp
        ),
        fontSize = 18.sp
    )
}

val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.look_ad),
        modifier = Modifier.padding(
            horizontal = 12.dp,
            vertical = 6.dp
        ),
        fontSize = 18.sp
    )
}

/**
 * This one has no padding and uses a smaller 14 sp font.
 */
val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.ui_cancel),
        fontSize = 14.sp
    )
}
