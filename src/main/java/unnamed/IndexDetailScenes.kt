/*
 * Shows one letter of an A-Z command index as a full screen: a top bar with the letter and a back
 * arrow, then a paged list of commands from the activity's IndexViewModel. Both the arrow and the
 * system back gesture call onClose, so the caller decides what closing does. Tapping a row starts
 * DetailActivity with that command as the data extra.
 */
package unnamed

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norbelia.linux.cmd.R
import com.norbelia.linux.cmd.activity.DetailActivity
import com.norbelia.linux.cmd.viewmodel.IndexViewModel

/** One letter of the A-Z index: the commands with that initial, each opening DetailActivity; back arrow and system back close it. */
@Composable
fun IndexDetailScenes(activity: FragmentActivity, index: Int, onClose: () -> Unit) {
    BackHandler { onClose() }
    // Char plus Int: index 0 gives 'A', index 3 gives 'D'.
    val letter = 'A' + index
    // Scoped to the activity, so the same model instance is returned to every composable given
    // this activity.
    val model: IndexViewModel = viewModel(activity)
    // remember keyed on letter keeps one paging flow per letter across recompositions; only a new
    // letter creates a new flow.
    val commands = remember(letter) { model.commands(letter) }.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        Surface(color = MaterialTheme.colors.primarySurface, elevation = 4.dp) {
            TopAppBar(
                title = { Text(stringResource(R.string.index_title, letter.toString())) },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = {
                    IconButton(onClick = onClose) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.index_back)) }
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            )
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // itemCount is also 0 while the first page loads, so the no-data text shows until
            // items arrive.
            if (commands.itemCount == 0) {
                item { Text(stringResource(R.string.no_data), Modifier.padding(8.dp)) }
            }
            items(commands.itemCount) { i ->
                val bean = commands[i] ?: return@items
                LinuxBeanItem(bean) {
                    // The whole bean goes in as the data extra, which compiles only if it is
                    // Parcelable or Serializable.
                    activity.startActivity(Intent(activity, DetailActivity::class.java).putExtra("data", bean))
                }
            }
        }
    }
}
