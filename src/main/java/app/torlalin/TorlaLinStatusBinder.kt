/*
 * Shows the loading, content or empty section for one TorlaLinNumbersItem based on its state. When
 * a TimeListener is given, the action button reports the item's drawId.
 */
package app.torlalin

import android.view.View
import views.setVisible
import app.draw.model.TorlaLinNumbersItem
import app.draw.model.Fail
import app.draw.model.Loading
import app.draw.model.Success
import app.lottery.ui2.LotteryDrawAdapter
import app.ui.binding3.ContentBaseBinding

internal class TorlaLinStatusBinder(
    private val binding: ContentBaseBinding,
    private val listener: LotteryDrawAdapter.TimeListener?
) {
    private fun notifyDetailClick(
        listener: LotteryDrawAdapter.TimeListener,
        data: TorlaLinNumbersItem,
        v: View,
    ) {
        listener.onTimeChanged(data.drawId)
    }

    fun bind(data: TorlaLinNumbersItem) {
        // When listener is null, no click listener is set, so one from an earlier bind stays on
        // the button.
        listener?.also { listener ->
            binding.actionButton.setOnClickListener {
                notifyDetailClick(listener, data, it)
            }
        }

        // Each section is set on every bind, and each is shown only for its own state: Loading,
        // Success or Fail.
        binding.progressBar.setVisible(data.state is Loading)

        binding.groupContent.visibility =
            if (data.state is Success) View.VISIBLE else View.GONE

        binding.groupEmpty.setVisible(data.state is Fail)
    }
}
