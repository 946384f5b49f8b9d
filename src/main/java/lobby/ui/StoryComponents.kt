/*
 * Renders one story as a circular, clickable avatar with a partial progress ring, followed by a
 * footer whose text depends on the story kind. Inside the avatar Box, the progress canvas is drawn
 * first and the image or live badge is drawn on top. That top layer is inset by padding so the
 * ring stays visible around it. Live streams tint the ring with the live colour. RegularStory
 * footers add a countdown line and a lottery subtitle.
 */
package lobby.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.betting.types.CountdownState
import app.betting.types.Story
import app.lottery.util2.getLotteryTagSubtitle
import app.mapping.lottery.toLotteryTag
import app.compose.coil.AsyncImageWithPreview
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import lobby.R

/**
 * Avatar diameter; the progress canvas fills this whole box, so the ring sits at the avatar's
 * edge.
 */
private val StoryAvatarSize = 52.dp
/**
 * Fixed column width, so items line up regardless of title length.
 */
private val StoryItemWidth = 80.dp
/**
 * Thickness shared by the faded track and the progress arc.
 */
private val StoryProgressStrokeWidth = 3.dp

/**
 * Badge for live streams: the live_story image with a bold white label centred over it on a
 * rounded, live-coloured background.
 */
@Composable
private fun LiveStoryContainer(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.live_story),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.live_story_badge),
            modifier = Modifier
                .align(Alignment.Center)
                .background(AppColors.live, RoundedCornerShape(AppDimens.liveBadgeCornerRadius))
                .padding(AppDimens.storyContentPadding),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Text under the avatar. LorbeVex and LiveStreamStory show only the bold title, and minLines = 2
 * keeps short titles two lines tall. RegularStory shows a countdown line and a lottery subtitle
 * instead.
 */
@Composable
private fun StoryFooter(
    story: Story,
    modifier: Modifier = Modifier
) {
    // Read during composition because getLotteryTagSubtitle takes a plain Context.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (story) {
            is Story.LorbeVex -> {
                Text(
                    text = story.title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    minLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            is Story.LiveStreamStory -> {
                Text(
                    text = story.title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    minLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            is Story.RegularStory -> {
                // Shows timeLeft while counting down, a fixed string for Drawing and a fallback
                // string for Unknown. animateContentSize smooths the size change when, for
                // example, the countdown switches to the drawing label.
                Text(
                    text = when (val state = story.countDown) {
                        is CountdownState.Countdown -> state.timeLeft
                        CountdownState.Drawing -> stringResource(R.string.story_drawing)
                        is CountdownState.Unknown -> stringResource(R.string.story_countdown_unknown)
                    },
                    modifier = Modifier.animateContentSize(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Subtitle comes from mapping lobbyLottery to a lottery tag; minLines = 2 reserves
                // two lines even for a short subtitle.
                Text(
                    text = (story.lobbyLottery.toLotteryTag()).getLotteryTagSubtitle(
                        context
                    ),
                    textAlign = TextAlign.Center,
                    minLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * A fixed-width column holding the avatar and the footer; a tap anywhere on the avatar circle
 * passes this same item to onStoryClicked.
 */
@Composable
fun StoryItem(
    item: Story,
    onStoryClicked: (Story) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(AppDimens.storyItemPadding)
            .width(StoryItemWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Live streams use the live colour for both the ring and its faded track; all other kinds
        // use the standard progress colour.
        val progressColor = if (item is Story.LiveStreamStory) AppColors.live else AppColors.storyProgress
        // clip comes before clickable, so the touch area and ripple are bounded by the circle
        // rather than the square box.
        Box(
            modifier = Modifier
                .size(StoryAvatarSize)
                .clip(CircleShape)
                .clickable {
                    onStoryClicked(item)
                }
        ) {
            // Drawn first, so it lies beneath the image, and the storyContentPadding inset on the
            // image leaves the ring showing.
            StoryItemProgress(
                progress = item.progress,
                color = progressColor,
            )
            when (item) {
                is Story.LorbeVex -> {
                    AsyncImageWithPreview(
                        item.imageUrl,
                        null,
                        Modifier
                            .padding(AppDimens.storyContentPadding)
                            .align(Alignment.Center)
                            .clip(CircleShape),
                        ContentScale.Crop
                    )
                }

                is Story.LiveStreamStory -> {
                    LiveStoryContainer(
                        modifier = Modifier
                            .padding(AppDimens.storyContentPadding)
                            .align(Alignment.Center)
                            .clip(CircleShape)
                    )
                }

                is Story.RegularStory -> {
                    AsyncImageWithPreview(
                        item.imageUrl,
                        null,
                        Modifier
                            .padding(AppDimens.storyContentPadding)
                            .align(Alignment.Center)
                            .clip(CircleShape),
                        ContentScale.Crop
                    )
                }
            }
        }
        StoryFooter(
            story = item
        )
    }
}

@Composable
private fun BoxScope.StoryItemProgress(
    progress: Double,
    modifier: Modifier = Modifier,
    color: Color = AppColors.storyProgress
) {
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .align(Alignment.Center)
    ) {
        // The arc uses the canvas bounds, so its stroke is centred on the edge and the outer half
        // falls under the parent's circular clip.
        val strokeWidth = StoryProgressStrokeWidth.toPx()
        // Angles run clockwise from 3 o'clock: the arc spans 140° to 400°, that is 40°, leaving a
        // 100° gap centred on 90°, the bottom of the circle.
        val startAngle = 140f
        val sweepAngle = 260f

        // Faded full-length track behind the progress arc
        drawArc(
            color = color.copy(alpha = 0.1f),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = strokeWidth)
        )

        // Fills the same arc in proportion to progress; for example, 0.5 gives 260 × 0.5 = 130°,
        // ending at 270°, the top of the circle.
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = (sweepAngle * progress).toFloat(),
            useCenter = false,
            style = Stroke(width = strokeWidth)
        )
    }
}
