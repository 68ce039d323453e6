package com.norbelia.linux.cmd.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.linux.cmd.bean.ThemeModel
import com.norbelia.linux.cmd.theme.ColorTheme

/** The theme picker's list: every ColorTheme with its name. */
class ThemeViewModel : ViewModel() {
    fun getThemeList(): List<ThemeModel> = ColorTheme.entries.map { ThemeModel(it, it.nameRes) }
}
