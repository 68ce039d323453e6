/*
 * Serializable record for one command: required text fields, nullable extras, and lists of
 * OptionBean, ParameterBean and ExampleBean, each also Serializable, so that the whole object
 * graph can be serialized.
 */
package com.norbelia.linux.cmd.bean

import java.io.Serializable

data class LinuxBean(
    val id: Int,
    val command_name: String,
    val title: String,
    val description: String,
    val supplementary_description: String?,
    val syntax: String?,
    val timestamp: Int,
    val category: String?,
    val related_material: String?,
    val options: List<OptionBean>,
    val parameters: List<ParameterBean>,
    val examples: List<ExampleBean>
) : Serializable
