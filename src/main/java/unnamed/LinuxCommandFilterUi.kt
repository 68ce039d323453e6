/*
 * Draws a command builder from values its caller owns. The option chips add or remove flags
 * directly in the shared enabledOptions list. The argument chips only report a tapped index
 * through onExampleIndexChange, and a chip shows as selected once the caller passes that index
 * back. The preview shows syntax exactly as given, so the caller must rebuild it from
 * enabledOptions and exampleIndex for a tap to change the line. Copy and Export Markdown only
 * invoke their callbacks, and both chip rows use the private Chip, which tints itself by a
 * selected flag.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.linux.cmd.R

/** Command builder: option chips toggle flags in [enabledOptions], example-argument chips pick [exampleIndex], then the built line with Copy and Export Markdown. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LinuxCommandFilterUi(
    options: List<OptionEntry>,
    enabledOptions: SnapshotStateList<String>,
    parameters: List<String>,
    exampleIndex: Int,
    onExampleIndexChange: (Int) -> Unit,
    syntax: String,
    onCopy: () -> Unit,
    onExportMarkdown: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.builder_title), style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Selection is read from membership in enabledOptions at each composition, so options
            // that share a flag light up and toggle together.
            options.forEach { option ->
                val on = option.flag in enabledOptions
                // The lambda captures this composition's on value. Changing the snapshot list
                // recomposes the row, so the next tap sees the new state. add appends, so the list
                // keeps flags in the order they were turned on, e.g. -a then -l.
                Chip(on, { if (on) enabledOptions.remove(option.flag) else enabledOptions.add(option.flag) }) {
                    Text(option.flag, fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Bold)
                    Text(option.description, fontSize = 11.sp)
                }
            }
        }
        Text(stringResource(R.string.builder_args), Modifier.padding(top = 10.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Exactly one chip is selected when exampleIndex lies in 0 until parameters.size; any
            // other value, such as -1, selects none.
            parameters.forEachIndexed { i, arg ->
                Chip(i == exampleIndex, { onExampleIndexChange(i) }) {
                    Text(arg, fontFamily = FontFamily.Monospace)
                }
            }
        }
        Text(stringResource(R.string.builder_preview), Modifier.padding(top = 10.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
        // Surface takes modifier, shape and color positionally here; the 6% onSurface fill matches
        // an unselected chip.
        Surface(Modifier.fillMaxWidth(), RoundedCornerShape(8.dp), MaterialTheme.colors.onSurface.copy(alpha = 0.06f)) {
            // An empty syntax still draws the padded box.
            Text(syntax, Modifier.padding(12.dp), fontFamily = FontFamily.Monospace)
        }
        Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Any gating of copy or export happens in the callbacks, not here.
            Button(onClick = onCopy) { Text(stringResource(R.string.copy_cmd)) }
            OutlinedButton(onClick = onExportMarkdown) { Text(stringResource(R.string.export_md)) }
        }
    }
}

/**
 * Selected chips get a primary fill at 18% alpha with primary text; the others get the 6%
 * onSurface fill with onSurface text.
 */
@Composable
private fun Chip(selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    val primary = MaterialTheme.colors.primary
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = if (selected) primary.copy(alpha = 0.18f) else MaterialTheme.colors.onSurface.copy(alpha = 0.06f),
        contentColor = if (selected) primary else MaterialTheme.colors.onSurface
    ) {
        // clickable sits outside the padding, so the padded area is part of the tap target, and
        // Surface clips the ripple to the rounded shape.
        Column(Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp)) { content() }
    }
}
