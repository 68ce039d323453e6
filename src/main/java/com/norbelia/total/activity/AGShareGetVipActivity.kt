/*
 * Shows a Compose screen for collecting likes on a shared message in exchange for a permanent VIP,
 * drawn inside an AGBack frame titled with the same string. The first card builds a share text
 * from a randomly picked template plus the app name and ApiConstant.APP_SHARE_URL. Tapping the
 * card rerolls the text, and its button copies whatever text is showing. The second card lists the
 * rules and a price read from AnGuoParams.netWorkParams. Its button starts
 * AGLoginMigrationHelper.login through the members of loginCallback, whose success handler opens
 * the feedback page.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.common.ApiConstant
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.AGSpacer
import com.norbelia.total.utils.AGLoginMigrationHelper
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGStringUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.CopyTextUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 集赞兑换永久 VIP
 */
@AndroidEntryPoint
class AGShareGetVipActivity : AGHiltBaseActivity() {

    /** 登录成功后打开集赞兑换VIP的反馈页 */
    private val loginCallback = AGLoginMigrationHelper.createLoginCallback(
        this,
        onSuccess = { _ ->
            AGSettingPageUtils.feedBack(
                this,
                getString(R.string.collect_likes_for_permanent_vip),
                getString(R.string.collect_likes_for_permanent_vip),
                getString(R.string.share_instruction_2_tips),
                getString(R.string.share_instruction_2_tips),
                "集赞兑换VIP",
                true
            )
        }
    )

    /**
     * The whole UI is set in one setContent call. The only activity-level state the UI uses is
     * loginCallback, which is built at construction from the activity instance so the button below
     * can reuse it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            // The context is read once here and closed over by the item lambdas below. It is used
            // for the random template lookup, the app name and the clipboard copy.
            val context = LocalContext.current

            AGBack(R.string.collect_likes_for_permanent_vip) {

                // The padding surrounds the whole list. The first and last spacer items add 16dp
                // more at the top and bottom of the scrolled content.
                LazyColumn(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    item {
                        // appName and appUrl are read on every composition of this item, but the
                        // remembered message below keeps the values from the item's first
                        // composition.
                        val appName = AppUtils.getAppName(context)
                        val appUrl = ApiConstant.APP_SHARE_URL
                        // remember has no keys, so the first random text survives recompositions.
                        // Because it lives inside a lazy item, it is dropped if the item leaves
                        // composition, and a new random text is picked when the item comes back.
                        val shareMessage = remember {
                            mutableStateOf(
                                String.format(
                                    AGStringUtils.getRandomStr(context, "app_share_message_"),
                                    appName,
                                    appUrl
                                )
                            )
                        }
                        // 点击卡片换一条随机分享文案
                        Card(modifier = Modifier.fillMaxWidth().clickable {
                            // Writing the state recomposes the Text below, so the card updates in
                            // place. String.format fills the template's placeholders in order,
                            // with the app name first and the URL second.
                            shareMessage.value = String.format(
                                AGStringUtils.getRandomStr(context, "app_share_message_"),
                                appName,
                                appUrl
                            )
                        }) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(
                                    text = shareMessage.value,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                AGSpacer(5.dp)
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // The weighted spacer takes all the free width, which pushes
                                    // the copy button to the right edge of the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                    // shareMessage is read inside the click handler, so this copies
                                    // whatever message is showing at the moment of the tap.
                                    Button(onClick = {
                                        CopyTextUtils.copyTextToBoardAndShowOk(context, shareMessage.value)
                                    }) {
                                        // The label comes from the platform's built-in copy string
                                        // rather than an app resource.
                                        Text(text = stringResource(android.R.string.copy))
                                    }
                                }
                            }
                        }
                    }

                    item {
                        // The price falls back to 49.0 when netWorkParams is null or yields no
                        // price.
                        val price = AnGuoParams.netWorkParams?.permanent_price ?: 49.0
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.share_instruction_2_title),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(bottom = 8.dp)
                        )
                        // The description template receives the price twice, both times as an Int.
                        // toInt truncates, so 29.9 shows as 29 in both places, and the default
                        // 49.0 shows as 49.
                        Text(
                            text = String.format(
                                stringResource(R.string.share_instruction_2_title_desc),
                                price.toInt(),
                                price.toInt()
                            ),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(bottom = 8.dp)
                        )
                        // The rule lines are shown in a fixed order, with tips 3 and 4 indented
                        // 8dp more than the other lines.
                        Card(Modifier.fillMaxWidth()) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(
                                    text = stringResource(R.string.share_instruction_rules),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = stringResource(R.string.share_instruction_rules_tips1),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = stringResource(R.string.share_instruction_rules_tips2),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(start = 8.dp),
                                    text = stringResource(R.string.share_instruction_rules_tips3),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(start = 8.dp),
                                    text = stringResource(R.string.share_instruction_rules_tips4),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = stringResource(R.string.share_instruction_rules_tips5),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                AGSpacer(5.dp)
                                // The weighted spacer right-aligns the exchange button. The button
                                // passes loginCallback's onSuccess and onFailure as function
                                // references, so the login flow reports back to the same callback
                                // object created with the activity.
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    // 先登录，成功后进入兑换反馈
                                    Button(onClick = {
                                        AGLoginMigrationHelper.login(
                                            this@AGShareGetVipActivity,
                                            loginCallback::onSuccess,
                                            loginCallback::onFailure
                                        )
                                    }) {
                                        // The button reuses the screen title string as its label.
                                        Text(text = stringResource(R.string.collect_likes_for_permanent_vip))
                                    }
                                }
                            }
                        }
                    }

                    // The trailing spacer keeps the last card clear of the list's bottom edge when
                    // scrolled to the end.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
