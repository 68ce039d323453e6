package com.norbelia.total.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A square gap of dp density-independent pixels.
 */
@Composable
fun SizeBox(dp: Int) = Spacer(Modifier.size(dp.dp))
