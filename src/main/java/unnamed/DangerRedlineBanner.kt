/*
 * Renders a DangerResult as a tinted warning card: a risk-level colour, a bold title, the warning
 * text, and the safer command in monospace with a Copy text. The Copy text passes that command to
 * the caller. One colour drives the card's faint fill, its content colour and the command row's
 * background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norbelia.linux.cmd.R

/** Red (amber when not high-risk) warning card with the safer command and a Copy action handing it to [onCopy]. */
@Composable
fun DangerRedlineBanner(danger: DangerResult, onCopy: (String) -> Unit) {
    // Dark red for high risk, amber otherwise; every other tint on the card is an alpha copy of
    // this colour.
    val color = if (danger.isHighRisk) Color(0xFFC62828) else Color(0xFFEF8F00)
    // Resolved once, so the shown text and the copied text are the same string.
    val safe = stringResource(danger.safeRes)
    // The fill uses 12% alpha of the risk colour, while contentColor gives the icon and texts the
    // full colour.
    Surface(shape = RoundedCornerShape(8.dp), color = color.copy(alpha = 0.12f), contentColor = color) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Warning, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(if (danger.isHighRisk) R.string.danger_title_high else R.string.danger_title_caution),
                    fontWeight = FontWeight.Bold
                )
            }
            Text(stringResource(danger.warnRes), Modifier.padding(vertical = 6.dp))
            Text(stringResource(R.string.danger_safe_label), fontWeight = FontWeight.Bold)
            Row(
                Modifier.fillMaxWidth().background(color.copy(alpha = 0.08f), RoundedCornerShape(6.dp)).padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the command take the remaining width, keeping the Copy text at
                // the row's end.
                Text(safe, Modifier.weight(1f), fontFamily = FontFamily.Monospace)
                // Copy is a clickable Text, not a button, and it hands over the resolved string,
                // not the resource id.
                Text(
                    stringResource(R.string.copy),
                    Modifier.clickable { onCopy(safe) }.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
