/*
 * Draws a user's avatar, using a network image when the avatar string is non-empty and otherwise
 * the launcher icon with rounded corners. Both branches take the same modifier.
 */
package com.norbelia.total.activity.ui.item

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.compose.weight.NetworkImage
import com.norbelia.total.utils.LL

/**
 * The default gives a 100dp box with 10dp padding, which leaves 80dp for the image. A caller's
 * modifier replaces both values.
 */
@Composable
fun ComposeAvatar(loginInfo: AGV2UserInfo, modifier: Modifier = Modifier
    .size(100.dp)
    .padding(10.dp
    )) {
    // TextUtils.isEmpty counts both null and "" as empty, so either one falls through to the
    // launcher icon.
    if (!TextUtils.isEmpty(loginInfo.avatar)) {
        LL.e("AppModule", "loginInfo.avatar:${loginInfo.avatar}")
        NetworkImage(
            loginInfo.avatar,
            stringResource(R.string.person_avatar),
            modifier = modifier
        )
    } else {
        // Only this branch adds the rounded clip, while the network image gets the modifier
        // unchanged.
        Image(
            painter = painterResource(id = R.mipmap.ic_launcher),
            contentDescription = stringResource(R.string.avatar_not_set),
            modifier = modifier.clip(RoundedCornerShape(16.dp))
        )
    }
}
