/*
 * Pairs an ArrayList of items with has_more, which defaults to 0 when omitted.
 */
package com.norbelia.linux.cmd.bean

data class NetListData<T>(val list: ArrayList<T>, val has_more: Int = 0)
