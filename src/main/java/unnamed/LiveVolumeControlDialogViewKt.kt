/*
 * Renders a scrollable list of participants, each row with an avatar, nickname, a drawn volume
 * slider and a mute toggle. LiveVolumeControlDialogView looks up each profile's IconSpec in the
 * id-keyed map and emits a VolumeControlItem only when an entry exists. Each item passes its
 * IconSpec to ImageThumbSlider; the drag result comes back as a level and a muted flag, which the
 * item wraps into a new IconSpec for onVolumeChange. When the caller puts a different IconSpec
 * into the map, the row's remembered mute flag and the slider thumb reset from it.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface as FontTypeface
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile

/**
 * Draws a track, a filled segment and a round thumb, and hands drag gestures to
 * DragGestureHandler. The thumb x comes from a pixel count, not a fraction of the width.
 */
@Composable
fun ImageThumbSlider(
    volume: IconSpec,
    onValueChange: (Int, Boolean) -> Unit,
    painter: Painter,
    trackHeight: Dp = 8.dp,
    trackColor: Color = colorResource(R.color.apply_mic_dialog_divider),
    activeTrackColor: Color,
    thumbSize: Dp = 16.dp,
    modifier: Modifier
) {
    // Passed to DragGestureHandler as a state object rather than a value, so both sides share one
    // instance.
    val dragState = remember { mutableStateOf(false) }
    // Seeded from volume.volume and updated whenever the level changes.
    // The value is used directly as the thumb's x position in pixels.
    val offsetX = remember { mutableIntStateOf(volume.volume) }
    // Re-runs only when the incoming level changes, so recompositions with the same level keep any
    // dragged offset; a change from 40 to 55 moves the thumb to x = 55.
    LaunchedEffect(volume.volume) { offsetX.intValue = volume.volume }
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val mutedState = rememberUpdatedState(volume.muted)
    val areaMod = modifier
        .height(48.dp)
        .fillMaxWidth()
        .padding(start = 5.dp)
    // Stays the same across recompositions and always calls the latest onValueChange.
    val dragHandler = remember(mutedState) {
        DragGestureHandler(dragState, offsetX, mutedState) { level, muted -> currentOnValueChange.value(level, muted) }
    }
    // pointerInput keyed on Unit installs the gesture block once and does not restart it, so the
    // handler works through state holders rather than captured values.
    BoxWithConstraints(modifier = areaMod.pointerInput(Unit, dragHandler)) {
        // Track across the full width, filled part up to the thumb, thumb on top
        Canvas(modifier = Modifier.size(maxWidth, maxHeight)) {
            val centerY = size.height / 2
            // Clamped to the canvas: on a 250px-wide canvas, level 300 draws the thumb at 250 and
            // a negative level at 0.
            val thumbX = offsetX.intValue.toFloat().coerceIn(0f, size.width)
            drawLine(trackColor, Offset(0f, centerY), Offset(size.width, centerY), trackHeight.toPx())
            // When muted, the filled segment uses the background track color, so only the thumb
            // stays highlighted.
            drawLine(
                if (mutedState.value) trackColor else activeTrackColor,
                Offset(0f, centerY),
                Offset(thumbX, centerY),
                trackHeight.toPx()
            )
            drawCircle(activeTrackColor, thumbSize.toPx() / 2, Offset(thumbX, centerY))
        }
    }
}

@Composable
fun LiveVolumeControlDialogView(
    modifier: Modifier = Modifier,
    list: SnapshotStateList<UserProfile>,
    map: SnapshotStateMap<Int, IconSpec>,
    currentUserId: Int,
    onAvatarClick: (Any) -> Unit,
    onVolumeChange: (Any, Any, Any) -> Unit,
    onMuteClick: (Any, Any) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the font asset is read only on first composition, not on every recomposition.
    val customTypeFace = remember {
        Typeface.createFromAsset(context.assets, "fonts/OpenSans-Semibold.ttf")
    }
    val fontFamily = FontFamily(FontTypeface(customTypeFace))

    Surface(color = colorResource(R.color.window_bg)) {
        CompositionLocalProvider(LocalTextStyle provides TextStyle(fontFamily = fontFamily)) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
            ) {

                // Rows follow the list's order; a profile with no IconSpec in the map produces no
                // row and no divider.
                items(list) { item ->
                    val keyData = map[item.getId()]
                    if (keyData != null) {
                        // The dialog's modifier is reused on the avatar, slider and mute icon of
                        // every row.
                        VolumeControlItem(
                            modifier, item, keyData, currentUserId, onAvatarClick, onVolumeChange, onMuteClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Volume changes reach onVolumeChange as (profile, IconSpec, true), and mute taps reach
 * onMuteClick as (profile, new flag).
 */
@Composable
fun VolumeControlItem(
    modifier: Modifier,
    profile: UserProfile,
    volume: IconSpec,
    currentUserId: Int,
    onAvatarClick: (Any) -> Unit,
    onVolumeChange: (Any, Any, Any) -> Unit,
    onMuteClick: (Any, Any) -> Unit,
) {
    LogUtils.d("compose volume control item: volume = $volume")
    // Holds the mute flag for the icon; keyed on volume, so it resets to volume.muted whenever a
    // different IconSpec arrives, dropping any local toggle.
    val sliderPosition =
        remember(volume) {
            mutableStateOf(volume.muted)
        }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LogUtils.d("user photo = ${profile.getPhoto()}")
            // The placeholder and the error image are both the logo, so a missing or failing photo
            // still shows a circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(profile.getPhoto())
                    .placeholder(R.mipmap.my_pdc_logo_circle)
                    .error(R.mipmap.my_pdc_logo_circle)
                    .crossfade(100)
                    .build(),
                contentDescription = null,
                modifier = modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable { onAvatarClick(profile) },
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, end = 5.dp)
                    .width(70.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = profile.getNickname(),
                    modifier = Modifier,
                    color = colorResource(R.color.default_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (profile.getId() == currentUserId) {
                    Text(
                        text = "(${stringResource(R.string.me)})",
                        modifier = Modifier.padding(top = 5.dp),
                        style = TextStyle(
                            color = colorResource(R.color.list_item_little),
                            fontSize = 14.sp
                        )
                    )
                }
            }
            // weight(1f) gives the slider whatever width the avatar, name column and icon leave.
            ImageThumbSlider(
                volume,
                { level, muted -> onVolumeChange(profile, IconSpec(level, muted), true) },
                painter = painterResource(R.mipmap.record_bg_volume_sk_thumb),
                activeTrackColor = colorResource(R.color.elrinix_color),
                modifier = modifier
                    .weight(1f)
                    .padding(start = 5.dp)
            )
            // The icon reads the local flag, while the slider's track color reads volume.muted, so
            // the two can differ until a new IconSpec is passed in.
            Image(
                painter = painterResource(
                    if (sliderPosition.value) R.drawable.volume_control_mute else R.drawable.volume_control_unmute
                ),
                contentDescription = null,
                modifier = modifier
                    .padding(start = 10.dp)
                    .size(48.dp)
                    .padding(end = 5.dp)
                    .clickable {
                        // Flipped before the callback, so the icon updates at once and the
                        // callback gets the new state: unmuted, then a tap, gives
                        // onMuteClick(profile, true).
                        sliderPosition.value = !sliderPosition.value
                        onMuteClick(profile, sliderPosition.value)
                    }
            )
        }
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colorResource(R.color.ll_divider)
        )
    }
}
