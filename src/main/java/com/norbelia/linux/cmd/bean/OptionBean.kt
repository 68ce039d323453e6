/*
 * Serializable holder for one option_description with its id and main_id.
 */
package com.norbelia.linux.cmd.bean

import java.io.Serializable

data class OptionBean(
    val id: Int,
    val main_id: Int,
    val option_description: String
) : Serializable
