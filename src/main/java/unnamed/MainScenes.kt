/*
 * Builds the main command-list screen in Compose and sends its buttons to other activities.
 * APPMainScenes either gives the whole screen to IndexDetailScenes when a header index is chosen,
 * or lays out a Scaffold with a search-and-actions top bar over a LazyColumn. Every search edit,
 * and the clear action, writes through the setter taken from searchTextState and then calls
 * onRefresh, so the caller is asked to reload after each change. Category chips only read
 * selectedCategoryState to decide highlighting and report taps through onActionCategory, never
 * writing the state themselves. List rows read pagingItems by position and open DetailActivity
 * with the tapped bean.
 */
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
import com.norbelia.linux.cmd.activity.AGThemeActivity
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGVipUtils

/**
 * Main screen: a search bar on top, then a paged command list under an optional index grid and a
 * pinned category row. searchTextState holds the search text and selectedCategoryState the chosen
 * category, where an empty string means none.
 */
@Composable
fun APPMainScenes(
    activity: FragmentActivity,
    pagingItems: LazyPagingItems<LinuxBean>,
    searchTextState: MutableState<String>,
    onRefresh: () -> Unit,
    isCollection: Boolean,
    selectedCategoryState: MutableState<String>,
    categories: List<Category>,
    onActionCategory: (String) -> Unit
) {

    // A selected header entry replaces the whole list until it is closed
    var selectedLetterIndex by remember { mutableStateOf<Int?>(null) }
    if (selectedLetterIndex != null) {
        // The early return means no part of the Scaffold is composed while an index is chosen. The
        // close callback sets the index back to null, so the next recomposition draws the list
        // again. The elvis is needed only because a delegated var cannot be smart-cast after the
        // null check.
        IndexDetailScenes(
            activity,
            selectedLetterIndex ?: 0,
            { selectedLetterIndex = null })
        return
    }

    // Destructuring a MutableState gives its current value and its setter, so setSearchText writes
    // into searchTextState. remember keeps the first state object passed in, so a different
    // instance passed on a later recomposition is ignored.
    val (searchText, setSearchText) = remember { searchTextState }

    // In a light theme the bar uses primary and onPrimary; in a dark theme it uses surface and
    // onSurface, so the bar never shows the primary colour there.
    val isLight = MaterialTheme.colors.isLight
    val containerColor = if (!isLight) MaterialTheme.colors.surface
    else MaterialTheme.colors.primary
    val contentColor = if (!isLight) MaterialTheme.colors.onSurface
    else MaterialTheme.colors.onPrimary

    // The padding the Scaffold passes to content is applied inside categoryList, so the list
    // starts below the bar. The trailing lambda sets selectedLetterIndex, which switches this
    // composable into the IndexDetailScenes branch.
    Scaffold(
        topBar = {
            topAppBar(
                containerColor,
                contentColor,
                searchText, setSearchText, onRefresh,
                isCollection, activity
            )
        },
        content = { paddingValues ->
            categoryList(
                paddingValues,
                isCollection,
                categories,
                activity,
                selectedCategoryState,
                onActionCategory, pagingItems
            ) { index -> selectedLetterIndex = index }
        })
}

@Composable
private fun topAppBar(
    containerColor: Color,
    contentColor: Color,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onRefresh: () -> Unit,
    isCollection: Boolean,
    activity: FragmentActivity,
) {
    // The Surface paints the colour and the shadow, and the TopAppBar is transparent with zero
    // elevation, so only one background and one shadow are drawn. The status-bar inset padding
    // sits on the TopAppBar, so the Surface colour extends behind the status bar while the bar
    // content stays below it.
    Surface(color = containerColor, elevation = 4.dp) {
        TopAppBar(
            title = {
                searchBox(searchText, onSearchTextChange, onRefresh)
            },
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars),
            navigationIcon = {
                navigationIcon(isCollection, activity)
            },
            actions = {
                appBarActions(isCollection, activity)
            },
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            elevation = 0.dp
        )
    }
}

@Composable
private fun searchBox(searchText: String, onSearchTextChange: (String) -> Unit, onRefresh: () -> Unit) {
    Box {
        // value is the state's text at this composition, and each keystroke goes through
        // submitSearch. Typing "ls" therefore makes two write-and-refresh passes, one for "l" and
        // one for "ls".
        BasicTextField(
            value = searchText,
            onValueChange = { text ->
                submitSearch(onSearchTextChange, onRefresh, text)
            },
            // The search box is drawn around the inner text field
            decorationBox = { innerTextField ->
                searchField(searchText, onSearchTextChange, onRefresh, innerTextField)
            }
        )
    }
}

/**
 * The text is written before onRefresh is called, so a refresh that reads searchTextState sees the
 * new text rather than the old one.
 */
private fun submitSearch(
    onSearchTextChange: (String) -> Unit, onRefresh: () -> Unit, text: String
): Unit {
    onSearchTextChange(text)
    onRefresh()
}

@Composable
private fun searchField(searchText: String, onSearchTextChange: (String) -> Unit, onRefresh: () -> Unit, innerTextField: @Composable () -> Unit) {
    // Clearing follows the same order as submitSearch: it writes the empty string first and then
    // refreshes. When this lambda runs is up to SearchTextBox.
    SearchTextBox(searchText, innerTextField) {
        onSearchTextChange("")
        onRefresh()
    }
}


@Composable
private fun navigationIcon(isCollection: Boolean, activity: FragmentActivity) {
    // With isCollection false the icon opens the collection through the VIP gate. Otherwise it shows
    // a back arrow that finishes the activity.
    if (!isCollection) {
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

/**
 * vipFunction receives the activity, the number 300 and a lambda that opens CollectionActivity.
 * Whether and when that lambda runs is decided inside vipFunction, not here.
 */
private fun openCollectionVip(activity: FragmentActivity): Unit {
    AGVipUtils.vipFunction(activity, 300) {
        openCollection(activity)
    }
}

private fun openCollection(activity: FragmentActivity): Unit {
    val intent = Intent(activity, CollectionActivity::class.java)
    activity.startActivity(intent)
}

/**
 * In collection mode this ends the current activity instead of starting a new one.
 */
private fun closePage(activity: FragmentActivity): Unit {
    activity.finish()
}

@Composable
private fun appBarActions(
    isCollection: Boolean, activity: FragmentActivity
) {

    // This reads AGVipUtils.isVip() directly and does not depend on the isCollection parameter.
    if (!AGVipUtils.isVip()) {
        // isVip() is a plain call, not Compose state, so a change in VIP status shows or hides the
        // star only when something else makes this recompose.
        IconButton(
            onClick = { openVipSettings(activity) }
        ) {
            Icon(Icons.Filled.Star, contentDescription = null)
        }
    }

    // In collection mode only the star can remain. On the main screen the icons appear left to
    // right as star, settings, thumb-up and info.
    if (!isCollection) {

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

/**
 * The theme screen opens directly, without going through vipFunction as the collection button
 * does.
 */
private fun openThemeSettings(activity: FragmentActivity): Unit {
    val intent = Intent(activity, AGThemeActivity::class.java)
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
    isCollection: Boolean,
    categories: List<Category>,
    activity: FragmentActivity,
    selectedCategoryState: MutableState<String>,
    onActionCategory: (String) -> Unit,
    pagingItems: LazyPagingItems<LinuxBean>,
    onSelectIndex: (Int) -> Unit
) {

    // imePadding shrinks the list while the keyboard is open, so the bottom rows can still be
    // scrolled into view. The Scaffold padding keeps the top below the bar.
    val modifier =
        Modifier.fillMaxSize().padding(paddingValues).imePadding()

    LazyColumn(
        modifier = modifier,
        content = {
            if (!isCollection) {
                // The grid is an ordinary item, so it scrolls away with the list, unlike the
                // category row below it.
                item {
                    IndexGrid { index -> onSelectIndex(index) }
                }
            }

            if (categories.size > 0) {
                // stickyHeader needs the ExperimentalFoundationApi opt-in above. The chip row
                // stays pinned to the top once the grid has scrolled past, and it is left out
                // entirely when categories is empty.
                stickyHeader {
                    CategoryTopWeight(
                        activity,
                        selectedCategoryState,
                        categories,
                        onActionCategory
                    )
                }
            }

            if (pagingItems.itemCount == 0) {
                // itemCount is 0 whenever the pager holds no items, which includes the time before
                // any page has loaded, so this text also shows during the first load.
                item {
                    Text(
                        stringResource(R.string.no_data),
                        Modifier
                            .padding(8.dp)
                    )
                }
            } else {
                // Building rows by position lets linuxItem call pagingItems[index], and that
                // access is what lets Paging load further pages as the user scrolls. No keys are
                // given, so rows are identified by position.
                items(
                    pagingItems.itemCount,
                )
                { index ->
                    linuxItem(pagingItems, index, activity)
                }

                // The spacer exists only when there are rows. Its height equals the navigation-bar
                // inset, so the last row is not hidden behind that bar.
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
    selectedCategoryState: MutableState<String>,
    categories: List<Category>,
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
                // The "all" chip always comes first, before one chip per category.
                categoryAllItem(
                    selectedCategoryState, allText, onActionCategory
                )
            }

            items(
                categories.size,

                itemContent = { index ->
                    val text = categories[index].category
                    categoryItem(
                        text, selectedCategoryState, onActionCategory, activity
                    )
                })
        }
    )
}


@Composable
private fun categoryAllItem(
    selectedCategoryState: MutableState<String>, allText: String, onActionCategory: (String) -> Unit
) {
    // An empty selection means no category is chosen, which is when the "all" chip is highlighted.
    val isSelectedState = selectedCategoryState.value.isEmpty()

    TopSelectBox(
        isSelectedState, allText,
        {
            // Tapping "all" sends the currently selected category to onActionCategory, not an
            // empty string. With "network" selected, the call is onActionCategory("network"); with
            // nothing selected, the tap does nothing.
            if (selectedCategoryState.value.isNotEmpty()) {
                onActionCategory(selectedCategoryState.value)
            }
        }
    )
}

@Composable
private fun categoryItem(
    text: String,
    selectedCategoryState: MutableState<String>,
    onActionCategory: (String) -> Unit,
    activity: FragmentActivity
) {

    // The match is an exact string comparison, so two categories with the same name would both be
    // highlighted.
    val isSelectedState = selectedCategoryState.value == text

    TopSelectBox(
        isSelectedState, text,

        {
            // Category chips go through vipFunction with the same 300 as the collection button,
            // while the "all" chip calls onActionCategory directly.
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

    // An unselected chip uses onSurface at 8% alpha for its fill and 15% for its border, so it
    // stays visible on both light and dark backgrounds.
    val bgColor = if (isSelectState) MaterialTheme.colors.primary
    else MaterialTheme.colors.onSurface.copy(alpha = 0.08f)

    val contentColor = if (isSelectState) MaterialTheme.colors.onPrimary
    else MaterialTheme.colors.onSurface

    val borderColor = if (isSelectState) MaterialTheme.colors.primary
    else MaterialTheme.colors.onSurface.copy(alpha = 0.15f)

    val textStyle = MaterialTheme.typography.body1.copy(
        fontWeight = if (isSelectState) FontWeight.Bold else FontWeight.Normal,
    )

    // The background and border are applied before clickable, and the padding after it, so the
    // whole rounded pill, padding included, reacts to taps while the text sits 12 dp and 6 dp
    // inside. Callers never pass modifier, so it starts empty.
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
    pagingItems: LazyPagingItems<LinuxBean>,
    index: Int,
    activity: FragmentActivity
) {
    // Indexing returns null for a position whose page is not loaded yet; the row then draws
    // nothing until the data arrives.
    val item = pagingItems[index] ?: return


    // The bean is attached under the key "data", which is the key the receiving side has to read.
    // The click lambda captures the item from this composition, not a later one.
    LinuxBeanItem(
        item,
        onClick = {
            val intent = Intent(activity, DetailActivity::class.java)
            intent.putExtra("data", item)
            activity.startActivity(intent)
        },
    )
}
