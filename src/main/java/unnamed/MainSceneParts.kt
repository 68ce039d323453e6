/*
 * Holds stateless pieces of the list screens: a search-box decoration, a command row and an A-Z
 * letter grid. None of them keeps state. The box reads the current text from its caller and
 * reports clear taps, the row reports a tap, and the grid reports a letter's position.
 * SearchTextBox draws the editable field through its innerTextField slot, the shape a
 * BasicTextField decorationBox hands over, so the hint can sit beneath the field.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.bean.LinuxBean

/** The search box's decoration: icon, hint while empty, the editable field, and a clear button while not. */
@Composable
fun SearchTextBox(text: String, innerTextField: @Composable () -> Unit = {}, onClear: () -> Unit) {
    // The box follows whatever content color its parent provides, using 12% of it for the
    // background and 60% for the hint.
    val color = LocalContentColor.current
    Row(
        Modifier.fillMaxWidth().background(color.copy(alpha = 0.12f), RoundedCornerShape(20.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, Modifier.size(20.dp))
        Spacer(Modifier.width(4.dp))
        // weight(1f) gives the field all the width between the two icons, and stacking hint and
        // field in one Box puts the hint under the field's text.
        Box(Modifier.weight(1f)) {
            // text must be the field's current value, or the hint and the clear icon drift out of
            // step with what is typed.
            if (text.isEmpty()) {
                Text(stringResource(R.string.search_hint), color = color.copy(alpha = 0.6f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            innerTextField()
        }
        // onClear must empty the caller's text itself; this composable only hides the icon once
        // text arrives empty.
        if (text.isNotEmpty()) {
            // The description comes from R.string.search_clear, which is what finders by content
            // description match.
            Icon(Icons.Filled.Clear, stringResource(R.string.search_clear), Modifier.size(20.dp).clickable { onClear() })
        }
    }
}

/** One command row of the lists: name, title and description, category. */
@Composable
fun LinuxBeanItem(item: LinuxBean, onClick: () -> Unit) {
    // The clickable wraps the padding and the divider, so the whole row height responds to a tap.
    Column(Modifier.fillMaxWidth().clickable { onClick() }) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.command_name, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
                // The weighted spacer pushes the category to the right end of the name line.
                Spacer(Modifier.weight(1f))
                // A null, empty or whitespace-only category shows no label.
                if (!item.category.isNullOrBlank()) {
                    Text(item.category, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.primary)
                }
            }
            // Long titles are cut to one line and descriptions to two, each ending in an ellipsis.
            Text(item.title, style = MaterialTheme.typography.body2, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                item.description, style = MaterialTheme.typography.caption, maxLines = 2,
                overflow = TextOverflow.Ellipsis, color = LocalContentColor.current.copy(alpha = 0.7f)
            )
        }
        Divider()
    }
}

/** The A-Z index: a tap on a letter calls onSelect with its index (0 for A .. 25 for Z). */
@Composable
fun IndexGrid(onSelect: (Int) -> Unit) {
    Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ('A'..'Z').chunked(13).forEachIndexed { row, letters ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // chunked(13) yields two rows, A..M and N..Z, so row * 13 + i restores the
                // alphabet position: N is row 1, i 0, giving 13, and Z is row 1, i 12, giving 25.
                // Each box has weight(1f), so the thirteen in a row share the width equally.
                letters.forEachIndexed { i, letter ->
                    Box(
                        Modifier.weight(1f)
                            .background(MaterialTheme.colors.primary.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
                            .clickable { onSelect(row * 13 + i) }.padding(vertical = 6.dp),
                        contentAlignment = Alignment.Center
                    ) { Text(letter.toString(), fontWeight = FontWeight.Bold) }
                }
            }
        }
    }
}
