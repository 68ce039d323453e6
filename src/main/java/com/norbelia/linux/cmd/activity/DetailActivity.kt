/*
 * Shows the detail screen for one Linux command, received as a serialized LinuxBean, in a
 * Hilt-enabled activity whose whole UI is Jetpack Compose. onCreate resolves the bean, hands it to
 * DetailViewModel, sets the composable content and then asks the view model to check the favorite
 * state. CommandContent owns the interactive state: the selected option flags and the chosen
 * example index. It builds a command line from them, and that string feeds the danger check, the
 * filter UI, the copy buttons and the Markdown export. Every clipboard copy and every favorite
 * toggle is wrapped in AGVipUtils.vipFunction before the clipboard or the view model is touched.
 */
package com.norbelia.linux.cmd.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.bean.ExampleBean
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGVipUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppToast
import unnamed.DangerRedlineBanner
import unnamed.DangerResult
import com.norbelia.linux.cmd.viewmodel.DetailViewModel
import unnamed.LinuxCommandFilterUi
import unnamed.OptionEntry
import unnamed.PackageSafetyChecker

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity() {

    /**
     * Gate in front of every clipboard write on this screen: the copy runs inside the lambda given
     * to AGVipUtils.vipFunction with the value 300, so whether and when it happens is decided
     * there.
     */
    private fun copyToClipboardWithVip(activity: DetailActivity, content: String, successResId: Int) {
        AGVipUtils.vipFunction(activity, 300) {
            copyToClipboard(activity, content, successResId)
        }
    }

    /**
     * Replaces the primary clip with plain text labelled "cmd", then shows the toast for the given
     * string resource; the toast follows setPrimaryClip, so it appears only if that call returns
     * without throwing.
     */
    private fun copyToClipboard(activity: DetailActivity, content: String, successResId: Int) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("cmd", content))
        AppToast.show(successResId)
    }

    /**
     * Wraps the screen in AGThemeCompose so that the MaterialTheme colors and typography read in
     * CommandContent and below come from that theme.
     */
    @Composable
    private fun ThemedContent(bean: LinuxBean, activity: DetailActivity, vm: Lazy<DetailViewModel>) {
        AGThemeCompose {
            CommandContent(bean, activity, vm)
        }
    }

    @Composable
    private fun CommandContent(bean: LinuxBean, activity: DetailActivity, vm: Lazy<DetailViewModel>) {
        val isLight = MaterialTheme.colors.isLight
        // Top bar uses primary in the light theme and surface in the dark theme
        val topBarColor = if (isLight) MaterialTheme.colors.primary else MaterialTheme.colors.surface
        val topBarContentColor = if (isLight) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
        // Keyed on bean.id, so the options are extracted once per command and survive
        // recomposition; a different bean would recompute them.
        val options = remember(bean.id) { PackageSafetyChecker.INSTANCE.extractOptions(bean) }
        // Example argument lines come from the command name alone, not from the bean's examples
        // list, and are remembered per bean.id.
        val parameters = remember(bean.id) { PackageSafetyChecker.INSTANCE.exampleArgs(bean.command_name) }
        // Starts with the first option's flag already selected when any option exists, and empty
        // otherwise; being a snapshot list, adding or removing flags in the filter UI recomposes
        // this function.
        val enabledOptions = remember(bean.id) {
            mutableStateListOf<String>().apply {
                if (options.isNotEmpty()) add(options.first().flag)
            }
        }
        // Index into parameters; reset to 0 whenever bean.id changes because remember is keyed on
        // it.
        var exampleIndex by remember(bean.id) { mutableStateOf(0) }
        // An index outside parameters, including any index when the list is empty, yields an empty
        // string, which the blank filter below then drops.
        val exampleLine = parameters.getOrElse(exampleIndex) { "" }
        // Full command line: command name, selected options and the chosen example arguments
        val syntax = remember(bean.id, enabledOptions.toList(), exampleIndex) {
            // Blank parts are removed before joining so no double spaces appear; for example, name
            // "tar", selected flags ["-c", "-v"] and an empty example line give "tar -c -v", while
            // no flags and example "a.tar" give "tar a.tar". The toList() key above makes a change
            // in the selected flags produce a new key, so the string is rebuilt.
            listOf(
                bean.command_name,
                enabledOptions.joinToString(" "),
                exampleLine
            ).filter { !it.isBlank() }.joinToString(" ")
        }

        // Re-run whenever the built command line changes, so toggling a flag can show or hide the
        // warning banner; a null result means no banner is drawn.
        val danger: DangerResult? = remember(bean.id, syntax) {
            PackageSafetyChecker.INSTANCE.checkDanger(bean.command_name, syntax)
        }
        // Scaffold's inner padding is passed to BodyContent so the list starts below the top bar
        // instead of behind it.
        Scaffold(
            topBar = {
                Surface(color = topBarColor, elevation = 4.dp) {
                    TopBarContent(topBarContentColor, bean, activity, syntax, vm)
                }
            }
        ) { padding ->
            BodyContent(
                bean = bean,
                danger = danger,
                activity = activity,
                options = options,
                enabledOptions = enabledOptions,
                parameters = parameters,
                exampleIndex = exampleIndex,
                onExampleIndexChange = { exampleIndex = it },
                syntax = syntax,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            )
        }
    }

    /**
     * The colored Surface around this bar supplies the background and the 4.dp shadow, so the bar
     * itself is transparent with no elevation; the status-bar inset padding keeps the title and
     * icons below the status bar while the Surface color still fills the area behind it.
     */
    @Composable
    private fun TopBarContent(
        contentColor: Color,
        bean: LinuxBean,
        activity: DetailActivity,
        syntax: String,
        vm: Lazy<DetailViewModel>
    ) {
        TopAppBar(
            title = { TitleText(bean) },
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            navigationIcon = { BackButton(activity) },
            actions = { ActionButtons(bean, syntax, activity, vm) },
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            elevation = 0.dp
        )
    }

    /**
     * A null category still prints the separator, e.g. "tar · " with nothing after it.
     */
    @Composable
    private fun TitleText(bean: LinuxBean) {
        Text(text = "${bean.command_name} · ${bean.category ?: ""}")
    }

    @Composable
    private fun BackButton(activity: DetailActivity) {
        IconButton(onClick = { finishActivity(activity) }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }

    private fun finishActivity(activity: DetailActivity) {
        activity.finish()
    }

    /**
     * Share copies a Markdown export built from the current command line; the heart toggles the
     * favorite, both through the vipFunction gate.
     */
    @Composable
    private fun ActionButtons(bean: LinuxBean, syntax: String, activity: DetailActivity, vm: Lazy<DetailViewModel>) {
        IconButton(onClick = { exportMarkdown(bean, syntax, activity) }) {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
        }
        IconButton(onClick = { toggleFavoriteWithVip(activity, vm) }) {
            FavoriteIcon(vm)
        }
    }

    /**
     * Builds the Markdown from the bean and the command line as currently composed, so the
     * selected flags and example are part of the export.
     */
    private fun exportMarkdown(bean: LinuxBean, syntax: String, activity: DetailActivity) {
        copyToClipboardWithVip(activity, PackageSafetyChecker.INSTANCE.buildMarkdown(bean, syntax), R.string.export_md_success)
    }

    /**
     * The toggle runs only inside the vipFunction lambda, so the view model is not touched unless
     * that call invokes it.
     */
    private fun toggleFavoriteWithVip(activity: DetailActivity, vm: Lazy<DetailViewModel>) {
        AGVipUtils.vipFunction(activity, 300) {
            toggleFavorite(vm)
        }
    }

    private fun toggleFavorite(vm: Lazy<DetailViewModel>) {
        getViewModel(vm).toggleFavorite()
    }

    /**
     * Chooses the filled or outlined heart from favoriteState.value, and gives each a different
     * content description so accessibility services report the current state.
     */
    @Composable
    private fun FavoriteIcon(vm: Lazy<DetailViewModel>) {
        if (getViewModel(vm).favoriteState.value) {
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = stringResource(R.string.favorited)
            )
        } else {
            Icon(
                imageVector = Icons.Filled.FavoriteBorder,
                contentDescription = stringResource(R.string.favorite_add)
            )
        }
    }

    /**
     * navigationBarsPadding keeps the end of the list clear of the navigation bar, in addition to
     * the Scaffold padding applied by the caller.
     */
    @Composable
    private fun BodyContent(
        bean: LinuxBean,
        danger: DangerResult?,
        activity: DetailActivity,
        options: List<OptionEntry>,
        enabledOptions: SnapshotStateList<String>,
        parameters: List<String>,
        exampleIndex: Int,
        onExampleIndexChange: (Int) -> Unit,
        syntax: String,
        modifier: Modifier
    ) {
        Surface(modifier = modifier, color = MaterialTheme.colors.surface) {
            val textColor = MaterialTheme.colors.onSurface
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                contentPadding = PaddingValues(16.dp)
            ) {
                // All detail content sits in one list item, so the list scrolls it as a single
                // block rather than loading sections lazily.
                item {
                    DetailContent(
                        bean = bean,
                        textColor = textColor,
                        danger = danger,
                        activity = activity,
                        options = options,
                        enabledOptions = enabledOptions,
                        parameters = parameters,
                        exampleIndex = exampleIndex,
                        onExampleIndexChange = onExampleIndexChange,
                        syntax = syntax
                    )
                }
            }
        }
    }

    /**
     * Lays out the sections in a fixed order: header row, description, optional supplementary
     * text, optional danger banner, the option/example filter UI, then syntax, options, parameters
     * and examples, each section shown only when its data is present.
     */
    @Composable
    private fun DetailContent(
        bean: LinuxBean,
        textColor: Color,
        danger: DangerResult?,
        activity: DetailActivity,
        options: List<OptionEntry>,
        enabledOptions: SnapshotStateList<String>,
        parameters: List<String>,
        exampleIndex: Int,
        onExampleIndexChange: (Int) -> Unit,
        syntax: String
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = bean.command_name,
                color = textColor,
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace
                )
            )
            // Copied to a local val so the smart cast from the null/blank check applies when it is
            // passed to CategoryLabel; blank categories show no label.
            val category = bean.category
            if (!category.isNullOrBlank()) {
                CategoryLabel(category)
            }
        }
        Spacer(Modifier.height(10.dp))
        Text(text = bean.description, color = textColor, style = MaterialTheme.typography.body1)
        // TextUtils.isEmpty treats null as empty, so the non-null assertion below is reached only
        // for a non-null, non-empty string.
        if (!TextUtils.isEmpty(bean.supplementary_description)) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = bean.supplementary_description!!,
                color = textColor.copy(alpha = 0.85f),
                style = MaterialTheme.typography.body2
            )
        }
        // The banner receives a callback that copies whatever text it passes back, through the
        // same gated copy path as the other buttons.
        if (danger != null) {
            Spacer(Modifier.height(14.dp))
            DangerRedlineBanner(danger) { copyText(activity, it) }
        }
        Spacer(Modifier.height(14.dp))
        // Arguments are positional: options, selected flags, example lines, current index and its
        // setter, the built command line, then the copy callback and the Markdown export callback.
        LinuxCommandFilterUi(
            options,
            enabledOptions,
            parameters,
            exampleIndex,
            onExampleIndexChange,
            syntax,
            { copySyntaxText(syntax, activity) },
            { exportMarkdownAction(bean, syntax, activity) }
        )
        val beanSyntax = bean.syntax
        // Unlike the category, a whitespace-only syntax still passes this check and is shown.
        if (!beanSyntax.isNullOrEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            // clickable comes before padding, so the whole padded, tinted row is the tap target;
            // the "Copy" text inside is only a label, not a separate button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.06f), RoundedCornerShape(8.dp))
                    .clickable { copySyntaxAction(beanSyntax, activity) }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.syntax) + ": " + beanSyntax,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = MaterialTheme.typography.body2.copy(fontFamily = FontFamily.Monospace)
                )
                Text(
                    text = stringResource(R.string.copy),
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // Only option_description is shown for each option, one caption per entry in list order.
        if (bean.options.isNotEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            Text(
                text = stringResource(R.string.option),
                color = textColor,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(6.dp))
            bean.options.forEach { optionBean ->
                Text(
                    text = optionBean.option_description,
                    modifier = Modifier.padding(vertical = 6.dp),
                    color = textColor.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // Same layout as the options section, listing parameter_description for each entry.
        if (bean.parameters.isNotEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            Text(
                text = stringResource(R.string.params),
                color = textColor,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(6.dp))
            bean.parameters.forEach { parameterBean ->
                Text(
                    text = parameterBean.parameter_description,
                    modifier = Modifier.padding(vertical = 6.dp),
                    color = textColor.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.caption
                )
            }
        }
        if (bean.examples.isNotEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            Text(
                text = stringResource(R.string.examples),
                color = textColor,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
            // Each example row copies its own example text when tapped; the spacer sits before
            // each row, so the first row is also separated from the heading.
            bean.examples.forEach { exampleBean ->
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f), RoundedCornerShape(8.dp))
                        .clickable { copyExampleAction(exampleBean, activity) }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = exampleBean.example,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        style = MaterialTheme.typography.caption.copy(fontFamily = FontFamily.Monospace)
                    )
                    Text(
                        text = stringResource(R.string.copy),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
        // Leaves extra space below the last section at the end of the scrolling content.
        Spacer(Modifier.height(72.dp))
    }

    @Composable
    private fun CategoryLabel(category: String) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colors.primary.copy(alpha = 0.12f)
        ) {
            Text(
                text = category,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Used by the danger banner; shows the generic copy-success message.
     */
    private fun copyText(activity: DetailActivity, text: String) {
        copyToClipboardWithVip(activity, text, R.string.copy_success)
    }

    private fun copySyntaxText(syntax: String, activity: DetailActivity) {
        copyToClipboardWithVip(activity, syntax, R.string.copy_success)
    }

    /**
     * Same action as the Share button in the top bar, reached from the filter UI instead.
     */
    private fun exportMarkdownAction(bean: LinuxBean, syntax: String, activity: DetailActivity) {
        copyToClipboardWithVip(activity, PackageSafetyChecker.INSTANCE.buildMarkdown(bean, syntax), R.string.export_md_success)
    }

    /**
     * Copies the bean's own syntax line, not the command line built from the selected flags.
     */
    private fun copySyntaxAction(syntax: String, activity: DetailActivity) {
        copyToClipboardWithVip(activity, syntax, R.string.copy_success)
    }

    private fun copyExampleAction(exampleBean: ExampleBean, activity: DetailActivity) {
        copyToClipboardWithVip(activity, exampleBean.example, R.string.copy_success)
    }

    /**
     * Runs in order: resolve the bean, create and initialise the view model, set the content, then
     * check the favorite state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the "data" extra is missing or is not a LinuxBean, a built-in tar entry with empty
        // options, parameters and examples is shown instead.
        val bean = intent.getSerializableExtra("data") as? LinuxBean
            ?: LinuxBean(
                4708, "tar", "tar", "Linux archive utility",
                "", "tar [options] [archive] [file...]", 0, "Backup", "",
                emptyList(), emptyList(), emptyList()
            )

        // viewModels returns a Lazy; the view model is created on first access through
        // getViewModel, which happens on the next line.
        val viewModel = viewModels<DetailViewModel>()
        // The command is set on the view model before content is composed and before checkFavorite() runs.
        getViewModel(viewModel).init(bean)
        setContent {
            ThemedContent(bean, this, viewModel)
        }
        // checkFavorite() is called after setContent has been set up.
        getViewModel(viewModel).checkFavorite()
    }

    /**
     * Single point where the Lazy is resolved; every access after the first returns the same view
     * model instance.
     */
    private fun getViewModel(vm: Lazy<DetailViewModel>): DetailViewModel {
        return vm.value
    }
}
