/*
 * Shows a screen with a scrollable block of text, two switches for analytics and crash reports,
 * and a button that closes the hosting activity. The fragment builds its whole view in Compose,
 * and the text area's scroll state decides when the button becomes enabled. Reaching the end of
 * the text also calls settingsStore.markFirstLaunch. Each switch keeps local state that is seeded
 * once from settingsStore, and an effect keyed on that state writes it back to the store whenever
 * it changes.
 */
package com.galdevia.moremedia.ui.optout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.galdevia.moremedia.R
import components.BodyText
import components.scrollbar
import org.koin.android.ext.android.inject
import app.media.repository.SettingsStore
import theme.AppTheme

/**
 * Takes no arguments and keeps no state of its own besides the injected store, so everything the
 * screen shows lives inside the composition.
 */
class OptOutFragment : Fragment() {
    /**
     * Koin's inject is lazy, so the store is resolved on first use during composition or in an
     * effect, not when the fragment is created.
     */
    private val settingsStore: SettingsStore by inject()

    /**
     * The inflater, container and saved state are unused because the view is a ComposeView built
     * here on each call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lasts as long as the view rather than the fragment, and each new view starts a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The same scroll state is read by the end check below and drives the
                        // scrolling of the text box.
                        val scrollState = rememberScrollState()
                        // Only ever set to true, so once the end is reached the button stays
                        // enabled even after scrolling back up. Plain remember does not survive
                        // recreation, so after that it starts false until the effect sets it
                        // again.
                        var scrolledToEnd by remember { mutableStateOf(false) }

                        // The button becomes enabled once the text has been scrolled to its end
                        LaunchedEffect(scrollState.value, scrollState.maxValue) {
                            // When the text fits without scrolling, maxValue is 0 and value is 0,
                            // so this holds on the first run and the button is enabled at once.
                            // The effect restarts whenever either key changes. markFirstLaunch can
                            // therefore run again each time the end is reached after scrolling
                            // away.
                            if (scrollState.value == scrollState.maxValue) {
                                scrolledToEnd = true
                                settingsStore.markFirstLaunch()
                            }
                        }

                        // weight(1f) gives the text all the height the lower column leaves. The
                        // switches and the button stay fixed below it while only the text scrolls.
                        // The scrollbar and verticalScroll share scrollState, so the bar tracks
                        // the same position the end check reads.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .scrollbar(scrollState)
                                .verticalScroll(scrollState)
                        ) {
                            // The length of this one string decides whether scrolling is needed at
                            // all, and so whether the button starts enabled.
                            BodyText(
                                stringResource(R.string.title_opt_out),
                                Modifier.padding(16.dp)
                            )
                        }
                        // Sits outside the scrolling box, so the switches and the button keep
                        // their place while the text moves.
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Read from the store only on the first composition; after that,
                            // remember keeps the local value, and changes made to the store
                            // elsewhere do not show here.
                            var crashReportsEnabled by remember { mutableStateOf(settingsStore.isCrashReportsEnabled()) }
                            // Held inverted because the switch means disable. If the store reports
                            // analytics enabled, this is false and the switch shows off.
                            var analyticsDisabled by remember { mutableStateOf(!settingsStore.isAnalyticsEnabled()) }

                            // Also runs on the first composition, so opening the screen writes
                            // both settings back once even if neither is touched. Each toggle
                            // restarts it with the new key; turning the switch on calls
                            // setAnalyticsEnabled(false).
                            LaunchedEffect(analyticsDisabled) {
                                settingsStore.setAnalyticsEnabled(!analyticsDisabled)
                            }
                            // Same pattern as above without the inversion: the switch value goes
                            // to the store as is.
                            LaunchedEffect(crashReportsEnabled) {
                                settingsStore.setCrashReportsEnabled(crashReportsEnabled)
                            }

                            // A click anywhere on the row flips the same state as the switch, so
                            // both paths end in the one effect above.
                            Surface(
                                modifier = Modifier.clickable { analyticsDisabled = !analyticsDisabled }
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.setting_disable_features_title),
                                        style = MaterialTheme.typography.body1,
                                        modifier = Modifier.weight(1f)
                                    )
                                    // onCheckedChange takes the value the switch reports rather
                                    // than flipping, which gives the same result as the row click.
                                    Switch(
                                        checked = analyticsDisabled,
                                        onCheckedChange = { newValue: Boolean ->
                                            analyticsDisabled = newValue
                                        },
                                        colors = SwitchDefaults.colors(
                                            checkedThumbColor = MaterialTheme.colors.primary
                                        )
                                    )
                                }
                            }

                            Divider()

                            // Mirrors the analytics row, toggling crashReportsEnabled instead.
                            Surface(
                                modifier = Modifier.clickable { crashReportsEnabled = !crashReportsEnabled }
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.setting_send_crash_reports_title),
                                        style = MaterialTheme.typography.body1,
                                        modifier = Modifier.weight(1f)
                                    )
                                    Switch(
                                        checked = crashReportsEnabled,
                                        onCheckedChange = { newValue -> crashReportsEnabled = newValue },
                                        colors = SwitchDefaults.colors(
                                            checkedThumbColor = MaterialTheme.colors.primary
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(20.dp))

                            // The disabled colors keep the primary hue at half alpha, so the
                            // button stays visible but faded until scrolledToEnd becomes true.
                            Button(
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = MaterialTheme.colors.primary,
                                    contentColor = MaterialTheme.colors.onPrimary,
                                    disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
                                    disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.5f)
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(),
                                enabled = scrolledToEnd,
                                shape = RoundedCornerShape(50),
                                onClick = {
                                    requireActivity().finish()
                                }
                            ) {
                                Text(
                                    text = stringResource(R.string.opt_out_next),
                                    style = MaterialTheme.typography.button
                                )
                                // The icon carries no content description because the text label
                                // beside it already names the action.
                                Icon(
                                    Icons.AutoMirrored.Filled.ArrowForwardIos,
                                    modifier = Modifier.padding(start = 8.dp),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
