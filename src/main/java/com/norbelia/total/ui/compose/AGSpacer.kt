package com.norbelia.total.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A square gap of the given size.
 */
@Composable
fun AGSpacer(size: Dp) = Spacer(Modifier.size(size))
