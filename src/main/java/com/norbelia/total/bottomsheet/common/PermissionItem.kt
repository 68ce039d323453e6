/*
 * Draws one permission row from a PermissionBean: an icon, a bold name over a smaller description,
 * and an allow or allowed label. The isAgree flag decides both the label and whether the row
 * responds to taps.
 */
package com.norbelia.total.bottomsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.norbelia.total.R
import com.norbelia.total.bean.PermissionBean

/**
 * One permission row: icon, name, purpose, and its state; tapping a row not yet allowed calls onClick.
 */
@Composable
fun PermissionItem(permissionBean: PermissionBean, onClick: () -> Unit) {
    val context = LocalContext.current
    // The row is clickable only while isAgree is false, so an allowed row ignores taps.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = !permissionBean.isAgree, onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // permissionIcon is a drawable resource id, loaded through the current context and drawn
        // at 30dp.
        Image(
            rememberDrawablePainter(ContextCompat.getDrawable(context, permissionBean.permissionIcon)),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        // Weight 1 lets the text column take the width between the icon and the state label.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(permissionBean.permissionName, fontWeight = FontWeight.Bold)
            Text(permissionBean.permissionDesc, style = MaterialTheme.typography.bodySmall)
        }
        // isAgree picks between the two state strings. True shows ag_permission_allowed.
        Text(stringResource(if (permissionBean.isAgree) R.string.ag_permission_allowed else R.string.ag_permission_allow))
    }
}
