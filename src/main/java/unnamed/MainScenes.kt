package unnamed

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.activity.CollectionActivity
import com.norbelia.linux.cmd.activity.DetailActivity
import com.norbelia.linux.cmd.bean.Category
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.activity.AGThemeActivity as AGThemeComposeActivity
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGVipUtils

/**
 * Main screen: a search bar on top, then a paged command list under an optional index grid and a
 * pinned category row. selectedTabState holds the search text and selectedIndexState the chosen
 * category, where an empty string means none.
 */
@Composable
fun APPMainScenes(
    activity: FragmentActivity,
    lazyListState: LazyPagingItems<LinuxBean>,
    selectedTabState: MutableState<String>,
    onActionState: () -> Unit,
    isVipState: Boolean,
    selectedIndexState: MutableState<String>,
    categoryState: List<Category>,
    onActionCategory: (String) -> Unit
) {

    // A selected header entry replaces the whole list until it is closed
    var mSelectedIndexState by remember { mutableStateOf<Int?>(null) }
    if (mSelectedIndexState != null) {
        IndexDetailScenes(
            activity,
            mSelectedIndexState ?: 0,
            { mSelectedIndexState = null })
        // Returning here takes the list out of composition, so its scroll position is not kept
        // when the detail view is closed.
        return
    }

    // Destructuring a MutableState gives its current value and its setter, so setSearchText writes
    // into selectedTabState. remember keeps the first state object passed in, so a different
    // instance passed on a later recomposition is ignored.
    val (searchText, setSearchText) = remember { selectedTabState }

    val isLight = MaterialTheme.colors.isLight
    // In dark theme the bar uses the surface color and in light theme the primary color, with
    // matching content colors.
    val containerColor = if (!isLight) MaterialTheme.colors.surface
    else MaterialTheme.colors.primary
    val contentColor = if (!isLight) MaterialTheme.colors.onSurface
    else MaterialTheme.colors.onPrimary

    Scaffold(
        topBar = {
            topAppBar(
                containerColor,
                contentColor,
                searchText, setSearchText, onActionState,
                isVipState, activity
            )
        },
        content = { paddingValues ->
            categoryList(
                paddingValues,
                isVipState,
                categoryState,
                activity,
                selectedIndexState,
                onActionCategory, lazyListState
            ) { index -> mSelectedIndexState = index }
        })
}

@Composable
private fun topAppBar(
    containerColor: Color,
    contentColor: Color,
    path: String,
    onActionCategory: (String) -> Unit,
    onActionState: () -> Unit,
    isVipState: Boolean,
    activity: FragmentActivity,
) {
    // The Surface paints the color and elevation, and TopAppBar stays transparent with no
    // elevation. The status-bar padding inside the bar is therefore covered by the same color.
    Surface(color = containerColor, elevation = 4.dp) {
        TopAppBar(
            title = {
                searchBox(path, onActionCategory, onActionState)
            },
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars),
            navigationIcon = {
                navigationIcon(isVipState, activity)
            },
            actions = {
                drawerMenu(isVipState, activity)
            },
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            elevation = 0.dp
        )
    }
}

@Composable
private fun searchBox(path: String, onActionCategory: (String) -> Unit, onActionState: () -> Unit) {
    Box {
        BasicTextField(
            value = path,
            onValueChange = { text ->
                submitSearch(onActionCategory, onActionState, text)
            },
            // The search box is drawn around the inner text field
            decorationBox = { innerTextField ->
                searchField(path, onActionCategory, onActionState, innerTextField)
            }
        )
    }
}

/**
 * This runs on every edit, not on submit. The new text is stored first and the action runs after,
 * so the action reads the updated text.
 */
private fun submitSearch(
    onActionCategory: (String) -> Unit, onActionState: () -> Unit, text: String
): Unit {
    onActionCategory(text)
    onActionState()
}

@Composable
private fun searchField(path: String, onActionCategory: (String) -> Unit, onActionState: () -> Unit, innerTextField: @Composable () -> Unit) {
    // The SearchTextBox callback clears the text to empty and then reruns the action.
    SearchTextBox(path, innerTextField) {
        onActionCategory("")
        onActionState()
    }
}


@Composable
private fun navigationIcon(isVipState: Boolean, activity: FragmentActivity) {
    // With isVipState false the icon opens the collection through the VIP gate. Otherwise it shows
    // a back arrow that finishes the activity.
    if (!isVipState) {
        IconButton(
            onClick = { openCollectionVip(activity) }
        ) {
            Icon(Icons.Filled.Favorite, contentDescription = null)
        }
    } else {
        IconButton(
            onClick = { closePage(activity) }
        ) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}

private fun openCollectionVip(activity: FragmentActivity): Unit {
    // The collection opens only from inside the vipFunction callback.
    AGVipUtils.vipFunction(activity, 300) {
        openCollection(activity)
    }
}

private fun openCollection(activity: FragmentActivity): Unit {
    val intent = Intent(activity, CollectionActivity::class.java)
    activity.startActivity(intent)
}

private fun closePage(activity: FragmentActivity): Unit {
    activity.finish()
}

@Composable
private fun drawerMenu(
    isVipState: Boolean, activity: FragmentActivity
) {

    // This reads AGVipUtils.isVip() directly and does not depend on the isVipState parameter.
    if (!AGVipUtils.isVip()) {
        IconButton(
            onClick = { openVipSettings(activity) }
        ) {
            Icon(Icons.Filled.Star, contentDescription = null)
        }
    }

    if (!isVipState) {

        IconButton(
            onClick = { openThemeSettings(activity) }
        ) {
            Icon(Icons.Filled.Settings, contentDescription = null)
        }

        IconButton(
            onClick = { openGift(activity) }
        ) {
            Icon(Icons.Filled.ThumbUp, contentDescription = null)
        }

        IconButton(
            onClick = { openAbout(activity) }
        ) {
            Icon(Icons.Filled.Info, contentDescription = null)
        }
    }
}

private fun openVipSettings(activity: FragmentActivity): Unit {
    AGSettingPageUtils.openVip(activity)
}

private fun openThemeSettings(activity: FragmentActivity): Unit {
    val intent = Intent(activity, AGThemeComposeActivity::class.java)
    activity.startActivity(intent)
}

private fun openGift(activity: FragmentActivity): Unit {
    AGSettingPageUtils.gift(activity)
}

private fun openAbout(activity: FragmentActivity): Unit {
    AGSettingPageUtils.openAbout(activity)
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun categoryList(
    paddingValues: PaddingValues,
    isVipState: Boolean,
    categoryState: List<Category>,
    activity: FragmentActivity,
    selectedIndexState: MutableState<String>,
    onActionCategory: (String) -> Unit,
    lazyListState: LazyPagingItems<LinuxBean>,
    onSelectIndex: (Int) -> Unit
) {

    // imePadding follows the Scaffold padding so the last rows stay above the keyboard while
    // typing in the search box.
    val modifier =
        Modifier.fillMaxSize().padding(paddingValues).imePadding()

    LazyColumn(
        modifier = modifier,
        content = {
            if (!isVipState) {
                // Choosing an entry here swaps the whole screen for IndexDetailScenes.
                item {
                    IndexGrid { index -> onSelectIndex(index) }
                }
            }

            if (categoryState.size > 0) {
                // stickyHeader, which needs ExperimentalFoundationApi, pins the category row under
                // the app bar while the list scrolls. The row is left out when there are no
                // categories.
                stickyHeader {
                    CategoryTopWeight(
                        activity,
                        selectedIndexState,
                        categoryState,
                        onActionCategory
                    )
                }
            }

            if (lazyListState.itemCount == 0) {
                // itemCount is 0 until the first page arrives, so this text also shows while
                // loading.
                item {
                    Text(
                        stringResource(R.string.no_data),
                        Modifier
                            .padding(8.dp)
                    )
                }
            } else {
                items(
                    lazyListState.itemCount,
                )
                { index ->
                    linuxItem(lazyListState, index, activity)
                }

                // Padding for the navigation bar so the last item is not hidden behind it. It
                // appears only when there are items.
                item {
                    Spacer(
                        modifier = Modifier
                            .navigationBarsPadding()
                    )
                }
            }
        }
    )
}

@Composable
private fun CategoryTopWeight(
    activity: FragmentActivity,
    selectedIndexState: MutableState<String>,
    categoryState: List<Category>,
    onActionCategory: (String) -> Unit,
) {

    val allText = stringResource(R.string.category_all)
    val arrangement = Arrangement.spacedBy(8.dp)

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = arrangement,
        content = {

            item {
                categorySearchField(
                    selectedIndexState, allText, onActionCategory
                )
            }

            items(
                categoryState.size,

                itemContent = { index ->
                    val text = categoryState[index].category
                    categoryItem(
                        text, selectedIndexState, onActionCategory, activity
                    )
                })
        }
    )
}


@Composable
private fun categorySearchField(
    selectedIndexState: MutableState<String>, path: String, onActionCategory: (String) -> Unit
) {
    // The "All" chip counts as selected when no category is set.
    val isSelectedState = selectedIndexState.value.isEmpty()

    TopSelectBox(
        isSelectedState, path,
        {
            // With a category selected, tapping "All" passes that category's name back to
            // onActionCategory. With none selected the tap does nothing.
            if (selectedIndexState.value.isNotEmpty()) {
                onActionCategory(selectedIndexState.value)
            }
        }
    )
}

@Composable
private fun categoryItem(
    text: String,
    selectedIndexState: MutableState<String>,
    onActionCategory: (String) -> Unit,
    activity: FragmentActivity
) {

    // Categories match by exact name, so two categories with the same name would both highlight.
    val isSelectedState = selectedIndexState.value == text

    TopSelectBox(
        isSelectedState, text,

        {
            // Category taps go through the VIP gate. The "All" chip does not.
            AGVipUtils.vipFunction(
                activity,
                300
            ) {
                onActionCategory(text)
            }
        }
    )
}

@Composable
private fun TopSelectBox(
    isSelectState: Boolean,
    text: String,
    onClickBox: () -> Unit,
    modifier: Modifier = Modifier
) {

    val bgColor = if (isSelectState) MaterialTheme.colors.primary
    else MaterialTheme.colors.onSurface.copy(alpha = 0.08f)

    val contentColor = if (isSelectState) MaterialTheme.colors.onPrimary
    else MaterialTheme.colors.onSurface

    val borderColor = if (isSelectState) MaterialTheme.colors.primary
    else MaterialTheme.colors.onSurface.copy(alpha = 0.15f)

    val textStyle = MaterialTheme.typography.body1.copy(
        fontWeight = if (isSelectState) FontWeight.Bold else FontWeight.Normal,
    )

    // Padding comes after clickable, so the whole pill including its padding takes taps.
    val boxModifier = modifier.background(
        color = bgColor,
        shape = RoundedCornerShape(18.dp),
    ).border(1.dp, borderColor, RoundedCornerShape(18.dp))
        .clickable(
            onClick = { onClickBox() }
        ).padding(horizontal = 12.dp, vertical = 6.dp)

    Text(
        text = text,
        modifier = boxModifier,
        color = contentColor,
        style = textStyle,
    )


}

@Composable
private fun linuxItem(
    lazyListState: LazyPagingItems<LinuxBean>,
    index: Int,
    activity: FragmentActivity
) {
    // A null entry is a placeholder for an item still loading, and this slot renders nothing. The
    // indexed read itself asks the pager to load.
    val item = lazyListState[index] ?: return


    // DetailActivity must read the item back under the same "data" key.
    LinuxBeanItem(
        item,
        onClick = {
            val intent = Intent(activity, DetailActivity::class.java)
            intent.putExtra("data", item)
            activity.startActivity(intent)
        },
    )
}
