/*
 * Shows a bottom sheet with a title, a description and one row per permission, plus a button that
 * grants all of them at once. The constructor's list goes to the activity-scoped view model in
 * onCreate, and the rows are drawn from the view model's mPermissionList. Each row and the button
 * ask the view model for permissions and pass it a lambda that runs onAllPermissionOk and then
 * closes the sheet.
 */
package com.norbelia.total.bottomsheet

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels

import com.norbelia.total.R
import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.bottomsheet.common.PermissionItem
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_444444
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.viewmodel.AGPermissionViewModel

/**
 * Every constructor argument has a default, so the class can also be built with no arguments; that
 * gives an empty title, an empty description, an empty list and a callback that does nothing.
 */
class AGPermissionBottomSheetDialog(
    val title: String = "",
    val desc: String = "",
    val list: List<PermissionBean> = emptyList(),
    val onAllPermissionOk: (() -> Unit) = {},
) : AGComposeBottomRightCloseSheetDialog() {

    // This is scoped to the host activity, so the activity and other fragments using
    // activityViewModels share the same instance; it can only be read once the sheet is attached.
    val viewModel: AGPermissionViewModel by activityViewModels()

    override val bottomContent: (@Composable ColumnScope.() -> Unit)?
        get() = {
            // bottom title
            // bottom desc
            // bottom list permission bean
            // bottom button
            // 标题部分
            Text(
                text = title,
                fontSize = 30.sp,
                color = COLOR_444444,
                fontWeight = FontWeight.Bold,
                modifier = Modifier,
            )

            Spacer(
                modifier = Modifier
                    .height(15.dp)
            )

            Text(
                text = desc,
                fontSize = 15.sp,
                color = COLOR_444444,
                modifier = Modifier,
            )

            Spacer(
                modifier = Modifier
                    .height(49.dp - 11.dp)
            )

            for (permissionBean in viewModel.mPermissionList) {
                // Each row requests only its own permission; the completion lambda goes to the
                // view model, which controls whether and when it runs.
                PermissionItem(permissionBean = permissionBean, onClick = {
                    viewModel.requestPermission(
                        requireContext(), permissionBean.permission
                    ) {
                        // The caller's callback runs before dismiss, while the sheet is still
                        // attached.
                        onAllPermissionOk()
                        dismiss()
                    }
                })
            }

            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )

            Text(
                text = stringResource(id = R.string.authorize_all),
                fontSize = 18.sp,
                color = COLOR_WHITE,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(CircleShape)
                    .background(AG_COLOR_MAIN)
                    .padding(vertical = 10.dp)
                    .clickable {
                        // The completion order is the same as for a single row: the caller's
                        // callback first, then dismiss.
                        viewModel.requestAllPermission(requireContext()) {
                            onAllPermissionOk()
                            dismiss()
                        }
                    },
            )


            Spacer(
                modifier = Modifier
                    .height(30.dp)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet (rotation, process restore) through the no-argument
        // constructor, without its title, list and callback, so a re-created sheet closes itself.
        if (savedInstanceState != null) dismiss()
        // This still runs after the dismiss above, so a re-created sheet hands its default empty
        // list to the shared view model.
        viewModel.init(list)
    }
}
