package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrinix.app.podcast.R

import java.util.Calendar

/**
 * One full-width text row that shows a flat tinted background while pressed instead of a ripple,
 * with an optional inset divider below it.
 */
@Composable
fun AboutMenuItem(
    text: String,
    onClick: () -> Unit,
    dividerColor: Color,
    showDivider: Boolean = true,
) {
    // The same remembered source goes to clickable and to collectIsPressedAsState, so isPressed
    // turns true only while this row is held down.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The pressed tint is picked per system theme on every recomposition, so it follows a light or
    // dark switch without restarting the screen.
    val color =
        if (isSystemInDarkTheme()) {
            Color(0xFF27262C)
        } else {
            Color(0xFFF0F1F1)
        }
    Column {
        // Background and clickable come before padding, so the highlight and the touch area both
        // cover the 16 by 15 dp padding around the text, not only the glyphs.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isPressed) {
                        color
                    } else {
                        Color.Transparent
                    },
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 15.dp),
            fontSize = 16.sp,
            color = colorResource(id = R.color.default_text_color),
        )
        // Inset 10 dp on both sides, so the line is narrower than the full-width row above it.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 10.dp),
                thickness = 0.55.dp,
                color = dividerColor,
            )
        }
    }
}

/**
 * Composes the whole screen from resources and callbacks. Each callback runs only when its row or
 * link is tapped.
 */
@Composable
fun AboutScreen(
    onFacebookClick: () -> Unit,
    onTwitterClick: () -> Unit,
    onInstagramClick: () -> Unit,
    onVersionUpdateClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val copyWrite = stringResource(R.string.elrinix_copy_right, Calendar.getInstance().get(Calendar.YEAR))
    val linkColor = colorResource(id = R.color.link_color)
    val littleColor = colorResource(id = R.color.list_item_little)
    val dividerColor = colorResource(id = R.color.subtitle_divider)

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) makes Column measure the unweighted footer first and give this scrolling part
        // whatever height is left. The footer is therefore never pushed off screen, however many
        // rows are added.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Header block: icon, app name and version, centered. The 10 dp side padding also
            // shortens the divider that closes it.
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                Image(
                    painter = painterResource(R.mipmap.ic_launcher_about),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(80.dp),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    text = stringResource(R.string.app_name),
                    color = colorResource(id = R.color.default_text_color),
                    fontWeight = FontWeight.Bold,
                    fontSize = 30.sp,
                    modifier = Modifier.padding(top = 5.dp),
                )
                Text(
                    text = "Version 9.9.6",
                    modifier = Modifier.padding(bottom = 50.dp),
                    fontSize = 13.sp,
                    color = littleColor,
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.55.dp,
                    color = dividerColor,
                )
            }
            // Rows appear in call order. Each passes its callback through unchanged.
            AboutMenuItem(
                stringResource(R.string.like_us_on_face_book),
                onFacebookClick,
                dividerColor,
            )

            AboutMenuItem(
                stringResource(R.string.find_us_on_twitter),
                onTwitterClick,
                dividerColor,
            )

            AboutMenuItem(
                stringResource(R.string.follow_us_on_ins),
                onInstagramClick,
                dividerColor,
            )
            // Passing true matches the default, so every one of the four rows ends with a divider.
            AboutMenuItem(
                stringResource(R.string.version_update),
                onVersionUpdateClick,
                dividerColor,
                true,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // Terms and privacy links sit side by side with a separator between them. Only the two
        // link texts are clickable, not the whole row.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.terms_of_use),
                color = linkColor,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClick = onTermsClick),
            )
            Text(
                text = "|",
                modifier =
                Modifier.padding(horizontal = 20.dp),
                color = littleColor,
                fontSize = 13.sp,
            )
            Text(
                text = stringResource(R.string.privacy_policy),
                color = linkColor,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClick = onPrivacyClick),
            )
        }
        Text(
            text = copyWrite,
            color = littleColor,
            fontSize = 12.sp,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            textAlign = TextAlign.Center,
        )
    }
}
