/*
 * Wraps a screen in a Material 3 Scaffold whose top app bar shows a string-resource title and a
 * back arrow. Pressing the arrow forwards to the activity's back dispatcher, so it acts like the
 * system back.
 */
package com.norbelia.total.ui.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A screen with a top bar holding a back arrow and the title, and the content below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AGBack(@StringRes title: Int, content: @Composable () -> Unit) {
    // Null when no OnBackPressedDispatcherOwner is provided above this composable; the safe calls
    // then make the arrow do nothing.
    val back = LocalOnBackPressedDispatcherOwner.current
    // The Scaffold's inner padding goes to a Box, so the content is laid out below the top bar
    // rather than under it.
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(title)) }, navigationIcon = {
            IconButton(onClick = { back?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        })
    }) { padding -> Box(Modifier.padding(padding)) { content() } }
}
