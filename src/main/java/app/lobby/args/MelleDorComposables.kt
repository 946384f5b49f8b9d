/*
 * Draws a lottery detail sheet in Compose, either as a centred spinner or as full content. The
 * public displayContent and displayLoading only forward their arguments to private renderers, so
 * the caller picks the state by which one it calls. renderContent builds a scrolling column: a
 * header, the lottery details, then a row split into equal halves, with actions and promo box on
 * the left and one MelveDor entry per state.galleVan item on the right. Clicks go straight to
 * caller lambdas, and the only state kept here is the remembered scroll position.
 */
package app.lobby.args

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.betting.types.LobbyBanner
import app.betting.types.MelveDorWithState
import app.melledor.MelleDorState
import app.mapping.lottery.toLotteryTag
import app.theme3.tagResId
import app.ui.theme.AppDimens
import cz.garrimex.data.lobby.LobbyLottery
import lobby.melledor.ui.MelleDorActions
import lobby.melledor.ui.LotteryDetailsContainer
import lobby.melledor.ui.PromoBoxContainer
import lobby.melledor.ui.MelveDor
import lobby.ui.CloseButton
import lobby.ui.SlideIndicator

/**
 * Stacks the action buttons above the promo box. The promo box fills the height that is left, and
 * that height is bounded only because the caller's Row sets an intrinsic height.
 */
@Composable
private fun renderActionsSide(
  lottery: LobbyLottery,
  banner: LobbyBanner,
  onPromoBoxClick: (LobbyBanner) -> Unit,
  onBetClick: () -> Unit,
  onCancelClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    MelleDorActions(
      lottery = lottery,
      onBetOnlineClicked = onCancelClick,
      onFavoriteNumbersClicked = onBetClick,
    )

    Spacer(modifier = Modifier.height(AppDimens.spacingLarge))

    PromoBoxContainer(
      promoBox = banner,
      onPromoBoxClicked = onPromoBoxClick,
      modifier = Modifier.fillMaxHeight(),
    )
  }
}

@Composable
private fun renderContent(
  state: MelleDorState,
  lottery: LobbyLottery,
  onClose: () -> Unit,
  onItemAction: (id: Int, item: MelveDorWithState, index: Int) -> Unit,
  onDetailsClick: () -> Unit,
  onBetClick: () -> Unit,
  onCancelClick: () -> Unit,
  onMelveDorClose: () -> Unit,
  onPromoBoxClick: (LobbyBanner) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The background comes after verticalScroll in the chain, so it is drawn on the scrolled content
  // and its rounded top corners move with it.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .verticalScroll(rememberScrollState())
      // Background colour depends on the lottery's tag
      .background(
        color = colorResource(
          lottery.toLotteryTag().tagResId()
        ),
        shape = RoundedCornerShape(topStart = AppDimens.spacingLarge, topEnd = AppDimens.spacingLarge),
      ),
  ) {
    // Both header children share one Box, so the close button overlaps the indicator's row instead
    // of taking its own line. The box is as tall as the taller of the two.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppDimens.spacingMedium),
    ) {
      SlideIndicator(
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(AppDimens.spacingMedium)
      )

      CloseButton(
        onCloseClicked = onClose,
        modifier = Modifier.align(Alignment.TopEnd),
      )
    }

    LotteryDetailsContainer(
      lotteryInfo = state.lotteryInfo,
      onNavigateToMelleDorClicked = onDetailsClick,
      modifier = Modifier.padding(horizontal = AppDimens.spacingSmall),
    )

    // IntrinsicSize.Min gives the row a finite height inside the scroll. That lets fillMaxHeight
    // in both halves stretch the shorter side to match the taller one.
    Row(modifier = Modifier
      .padding(AppDimens.spacingLarge)
      .height(IntrinsicSize.Min)) {
      // Both halves weigh 1f, so each gets half of the width left after the padding and the
      // spacer.
      renderActionsSide(
        lottery = lottery,
        banner = state.promoBox,
        onPromoBoxClick = onPromoBoxClick,
        onBetClick = onBetClick,
        onCancelClick = onCancelClick,
        modifier = Modifier.weight(1f),
      )

      Spacer(modifier = Modifier.width(AppDimens.spacingLarge))

      // spacedBy adds the gap only between entries. Each entry's place click reports its
      // melveDorItem id, the item and its index, so the third entry sends index 2.
      Column(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium)
      ) {
        // The index is the item's position in state.galleVan. An empty list leaves this column
        // blank but it still takes half the width.
        state.galleVan.forEachIndexed { index, item ->
          MelveDor(
            item = item,
            onPlaceMelveDorClicked = { onItemAction(item.melveDorItem.id, item, index) },
            onRedirectToEvtaVioClicked = onMelveDorClose,
          )
        }
      }
    }
  }
}

@Composable
private fun renderLoading(
  modifier: Modifier = Modifier,
) {
  // fillMaxSize lets the spinner sit centred in all the space the caller gives.
  Box(
    modifier = modifier.fillMaxSize(),
  ) {
    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
  }
}

@Composable
fun displayContent(
  state: MelleDorState,
  lottery: LobbyLottery,
  onClose: () -> Unit,
  onItemAction: (id: Int, item: MelveDorWithState, index: Int) -> Unit,
  onDetailsClick: () -> Unit,
  onBetClick: () -> Unit,
  onCancelClick: () -> Unit,
  onMelveDorClose: () -> Unit,
  onPromoBoxClick: (LobbyBanner) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier reaches the outer Column, where width, scroll and background are chained
  // after it.
  renderContent(
    state = state,
    lottery = lottery,
    onClose = onClose,
    onItemAction = onItemAction,
    onDetailsClick = onDetailsClick,
    onBetClick = onBetClick,
    onCancelClick = onCancelClick,
    onMelveDorClose = onMelveDorClose,
    onPromoBoxClick = onPromoBoxClick,
    modifier = modifier,
  )
}

/**
 * Takes no state or callbacks, only a modifier for the spinner's full-size box.
 */
@Composable
fun displayLoading(
  modifier: Modifier = Modifier,
) {
  renderLoading(modifier = modifier)
}
