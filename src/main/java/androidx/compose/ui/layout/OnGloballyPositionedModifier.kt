package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that is notified with the final [LayoutCoordinates] of the modified
 * layout.
 */
interface OnGloballyPositionedModifier : Modifier.Element {
    /**
     * Called with the final [LayoutCoordinates] of the modified layout.
     *
     * @param coordinates The final [LayoutCoordinates] of the modified layout.
     */
    fun onGloballyPositioned(coordinates: LayoutCoordinates)
}
