/*
 * Composable pieces for a premium subscription screen: a title with one highlighted phrase, a
 * two-card plan picker, privilege rows, a subscribe button and policy links. None of them keep
 * selection state. PriceCard highlights whichever card matches selectedPlan and reports taps
 * through onPlanSelected, so the caller must store the chosen plan and pass it back in before the
 * highlight moves. SubscribeButton likewise depends on the caller's isPremium flag to decide
 * whether a tap reaches onClick. Labels come from string resources; prices and the button text
 * come from the caller.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrinix.app.podcast.R

@Composable
fun BuyPremiumTitle() {
    val baseText = stringResource(id = R.string.relaxation_premium_title)

    val annotatedText = buildAnnotatedString {
        // indexOf is case-sensitive and finds only the first match. A translation without the
        // exact phrase gives -1, and the whole title is appended unstyled. Example: "Unlock
        // Ambient Relaxation now" gives 7, so "Unlock " is plain, the 18-character phrase is
        // styled, and the suffix from index 25 (" now") is plain.
        val highlightStart = baseText.indexOf("Ambient Relaxation")
        if (highlightStart != -1) {
            append(baseText.substring(0, highlightStart))
            withStyle(
                style = SpanStyle(
                    color = Color(0xFFD6D3FF),
                    fontStyle = FontStyle.Italic
                )
            ) {
                // Appending the literal phrase gives the same text as the matched substring,
                // because indexOf only succeeds on an exact match.
                append("Ambient Relaxation")
            }
            append(baseText.substring(highlightStart + "Ambient Relaxation".length))
        } else {
            append(baseText)
        }
    }

    // The white color applies to the whole text, and the span's lavender color overrides it only
    // inside the highlighted range.
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 32.sp
        )
    )
}
@Composable
fun PolicyAndTerms(onPrivacyPolicyClick: () -> Unit, onTermsClick: () -> Unit) {
    // navigationBarsPadding keeps the links above the system navigation bar. Both links use weight
    // 1f, so each gets half the row and is centered in that half.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.privacy_policy),
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onPrivacyPolicyClick),
            color = colorResource(id = R.color.list_item_little),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.terms_of_use),
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onTermsClick),
            color = colorResource(id = R.color.list_item_little),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PriceCard(
    selectedPlan: String,
    monthlyPlan: String,
    yearlyPlan: String,
    monthlyPrice: String,
    yearlyPrice: String,
    onPlanSelected: (String) -> Unit
) {
    val context = LocalContext.current
    // remember has no keys, so the asset font is loaded once and kept across recompositions
    // instead of being read again on each pass. If the asset is missing, createFromAsset throws.
    val typeface = remember {
        Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
    }
    // This wrapper is rebuilt on each recomposition. Only the savings badge uses it.
    val medium = FontFamily(typeface)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The order of modifiers matters. The top padding leaves room for the yearly card's badge.
        // The clip then rounds the painted background. clickable comes after paint, so the tap
        // area matches the painted card, and the last padding insets only the content.
        // selectedPlan is compared by string equality; if it matches neither plan, both cards use
        // the normal background.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(170.dp)
                .padding(top = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .paint(
                    painter = painterResource(id = if (selectedPlan == monthlyPlan) R.drawable.premium_price_bg else R.drawable.premium_price_normal_bg),
                    contentScale = ContentScale.FillBounds
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onPlanSelected(monthlyPlan) }
                )
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer lines up the label with the yearly card's trial text.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.monthly),
                color = Color.White,
                fontSize = 18.sp
            )
            // The weighted spacer takes all spare height in the 170dp card, which pins the price
            // to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = monthlyPrice,
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // This gap is fixed, and the two weighted children split the remaining width evenly.
        Spacer(modifier = Modifier.width(20.dp))

        // The Box lets the savings badge overlay the yearly card. It has the same weight and 170dp
        // height as the monthly card, so both cards line up.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(170.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // This uses the same modifier chain as the monthly card. Its background switches when
            // selectedPlan equals yearlyPlan, and a tap reports yearlyPlan.
            Column(
                modifier = Modifier
                    .height(170.dp)
                    .padding(top = 10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .paint(
                        painter = painterResource(id = if (selectedPlan == yearlyPlan) R.drawable.premium_price_bg else R.drawable.premium_price_normal_bg),
                        contentScale = ContentScale.FillBounds
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onPlanSelected(yearlyPlan) }
                    )
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.x_days_free_trial),
                    color = Color.White,
                    fontSize = 18.sp
                )
                // The spare height goes here, so the yearly label and price sit at the bottom,
                // 10dp apart.
                Spacer(modifier = Modifier.weight(1f))
                // No fontSize is set, so this label uses the default text size.
                Text(
                    text = stringResource(id = R.string.yearly),
                    color = Color.White,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = yearlyPrice,
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // This badge is declared after the Column, so it draws on top, aligned TopCenter. The
            // card's 10dp top padding lets the 28dp pill overlap the card's upper edge.
            // wrapContentHeight centers the text vertically inside the fixed height. The
            // background is applied before the horizontal padding, so the padding falls inside the
            // pill.
            Text(
                text = stringResource(id = R.string.save_50p),
                modifier = Modifier
                    .height(28.dp)
                    .background(
                        colorResource(id = R.color.live_white_color),
                        RoundedCornerShape(20.dp)
                    )
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(start = 12.dp, end = 12.dp),
                color = colorResource(id = R.color.elrinix_color),
                fontSize = 16.sp,
                fontFamily = medium,
                textAlign = TextAlign.Center
            )
        }
    }
}


@Composable
fun PrivilegeItem(iconRes: Int, descRes: Int) {
    // The transparent container lets the screen background show through. The thin border is white
    // at hex alpha 0x44, about 27% opacity.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.outlinedCardColors(containerColor = Color.Transparent),
        border = BorderStroke(0.5.dp, Color(0x44FFFFFF))
    ) {
        Row(
            modifier = Modifier.padding(vertical = 5.dp, horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon is decorative, so contentDescription is null and the text carries the
            // meaning. Both iconRes and descRes must be valid resource IDs, because they are
            // resolved directly.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.text_color_button_h)
            )
            Text(
                stringResource(descRes),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}
@Composable
fun SubscribeButton(
    text: String,
    isPremium: Boolean,
    onClick: () -> Unit
) {
    // The Button is always enabled. When isPremium is false, the tap is absorbed without calling
    // onClick, and only the follow_btn_bg container color shows that state.
    Button(
        onClick = { if (isPremium) onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .height(46.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isPremium)
                colorResource(id = R.color.elrinix_color)
            else
                colorResource(id = R.color.follow_btn_bg)
        )
    ) {
        // The label comes from the caller, so the caller chooses any text that depends on
        // isPremium.
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
