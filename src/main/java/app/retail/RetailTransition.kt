/*
 * Builds a scrolling retail-transition screen in Compose: a heading, two reason rows rendered from
 * HTML string resources, and a club banner card laid over a background image at the bottom.
 * RetailTransitionContent is the only public entry point. It passes its onClick down through
 * ClubBannerContainer and ClubBanner to the banner's button, which is the only clickable element
 * on the screen. Spacing, colours and corner radii come from theme values imported under local
 * aliases.
 */
package app.retail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.theme.AppButton as Button
import app.ui.theme.AppDimens.corner as CardCornerRadius
import app.ui.theme.AppDimens.cardPadding as CardPadding
import app.ui.theme.AppDimens.contentPadding as ContentPadding
import app.ui.theme.AppDimens.cornerRadiusSmall as IconCornerRadius
import app.ui.theme.AppDimens.iconSpacing as IconTextSpacing
import app.ui.theme.AppColors.primaryText as PrimaryTextColor
import app.ui.theme.AppColors.white as ScreenBackground
import app.ui.theme.AppDimens.horizontalPadding as ScreenPadding
import app.ui.theme.AppDimens.spacingM as SectionSpacing
import app.ui.theme.AppDimens.textSpacing as TextSpacing

/**
 * Callers supply the banner button's action. The caller's modifier is placed before the fill,
 * background and scroll modifiers, so any size or padding it sets constrains the whole screen.
 */
@Composable
fun RetailTransitionContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts SectionSpacing between every pair of children, Spacers included. With the
    // explicit Spacer below, the title and the first reason row end up three SectionSpacings
    // apart: gap, spacer height, gap.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(
            SectionSpacing,
        ),
    ) {
        // Only the title gets top padding at the screen edge. The reason rows take horizontal
        // padding only and rely on the Column's arrangement for their vertical gaps.
        Text(
            text = stringResource(R.string.retail_transition_title),
            modifier = Modifier
                .padding(horizontal = ScreenPadding)
                .padding(top = ScreenPadding),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.h3,
        )
        Spacer(
            modifier = Modifier.height(
                SectionSpacing,
            ),
        )
        // Reason texts are HTML-formatted string resources.
        TransitionReasonBody(
            value = AnnotatedString.fromHtml(stringResource(R.string.retail_transition_first_reason)),
            modifier = Modifier.padding(horizontal = ScreenPadding),
        )
        TransitionReasonBody(
            value = AnnotatedString.fromHtml(stringResource(R.string.retail_transition_second_reason)),
            modifier = Modifier.padding(horizontal = ScreenPadding),
        )
        // Weighted spacer between the reason rows and the banner; it is the only weighted child in
        // this Column.
        Spacer(modifier = Modifier.weight(1f))
        // The banner container gets no horizontal screen padding, so its background image can span
        // the full width.
        ClubBannerContainer(onClick = onClick)
    }
}

/**
 * Card content: logo, title and description in a row, then a full-width button. The enclosing
 * Surface supplies the rounded shape and the background.
 */
@Composable
private fun ClubBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(CardPadding),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative logo, so contentDescription is null. It is drawn as a 48 dp square with
            // corners rounded by IconCornerRadius.
            Image(
                painter = painterResource(R.drawable.club_banner_logo),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(IconCornerRadius))
                    .size(48.dp),
            )
            Spacer(
                modifier = Modifier.width(IconTextSpacing),
            )
            // Title and description stack beside the logo and are centred vertically with it by
            // the Row's alignment.
            Column {
                Text(
                    text = stringResource(R.string.club_banner_title),
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(
                    modifier = Modifier.height(TextSpacing),
                )
                Text(
                    text = stringResource(R.string.club_banner_description),
                    style = MaterialTheme.typography.overline,
                )
            }
        }
        Spacer(
            modifier = Modifier.height(
                ContentPadding,
            ),
        )

        // The label is uppercased in code with Kotlin's locale-invariant uppercase().
        // ContentPadding serves both as the gap above the button and as its inner padding.
        Button(
            onClick = onClick,
            text = stringResource(R.string.club_banner_button)
                .uppercase(),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(ContentPadding),
        )
    }
}

/**
 * Overlays the banner card on a background image. The Box sizes itself to its largest child, so
 * its height is the greater of the image's height and the card's height plus its vertical padding.
 */
@Composable
private fun ClubBannerContainer(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // FillHeight keeps the image's aspect ratio while scaling it to its height, so at widths
        // that don't match that ratio the sides are cropped or left empty.
        Image(
            painter = painterResource(R.drawable.club_banner_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
        // The card is anchored at the bottom centre and inset by SectionSpacing on the sides and
        // CardPadding above and below.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = SectionSpacing, vertical = CardPadding),
            shape = RoundedCornerShape(CardCornerRadius),
        ) {
            ClubBanner(
                onClick = onClick,
            )
        }
    }
}

/**
 * Shared layout for each reason: an icon, a fixed gap, then the annotated text, so styling parsed
 * from the HTML resource is kept.
 */
@Composable
private fun TransitionReasonBody(
    value: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinted to match the text colour. With no content description, screen readers announce
        // only the text.
        Icon(
            painter = painterResource(R.drawable.ic_transition_reason),
            contentDescription = null,
            tint = PrimaryTextColor,
        )
        Spacer(
            modifier = Modifier.width(
                IconTextSpacing,
            ),
        )
        Text(
            text = value,
            color = PrimaryTextColor,
            style = MaterialTheme.typography.body1,
        )
    }
}
