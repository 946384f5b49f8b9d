/*
 * Shows the temporary-user bottom sheet fully expanded, with a list of items and a verification
 * bonus image, and reacts to the view model's close and open-URL events. onViewCreated first sets
 * the sheet state, then attaches the adapter, then starts observing. Item clicks go to the view
 * model, and the fragment reacts only to what the view model then emits.
 */
package cz.garrimex.loterie.user.tempuser.bottomsheet

import adapters.TempUserItemAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import browser.openUrl
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.TempUserConfiguration
import databinding.TempUserBottomSheetBinding
import images.imageTransformations
import javax.inject.Inject
import androidx.navigation.NavOptions
import resources.R

class TempUserBottomSheetFragment :
    BaseBottomSheetFragment<TempUserBottomSheetBinding, TempUserBottomSheetViewModel>(
        layoutId = R.layout.fragment_temp_user_bottom_sheet,
        viewModelClass = TempUserBottomSheetViewModel::class
    ) {

    @Inject
    lateinit var configuration: TempUserConfiguration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupItemList()
        observeViewState()
    }

    private fun observeViewState() {
        // Each bonus emission starts a new Glide load tied to this fragment's lifecycle, using the
        // transformations taken from the target ImageView.
        observe(viewModel.verificationBonus()) {
            Glide.with(this)
                .load(it.imageUrl())
                .transform(*binding.imageVerificationBonus.imageTransformations())
                .into(binding.imageVerificationBonus)
        }
        observeEvent(viewModel.closeEvent()) {
            findNavController().popBackStack()
        }
        observeEvent(viewModel.openUrlEvent()) {
            // Passes nav options that pop up to tempUserBottomSheetFragment inclusive, so the
            // sheet leaves the back stack when the URL opens.
            findNavController().openUrl(
                url = it,
                openInExternalBrowser = true,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.tempUserBottomSheetFragment, true)
                    .build()
            )
        }
    }

    private fun setupItemList() {
        val adapter = TempUserItemAdapter(
            configuration = configuration.itemConfiguration(),
            trusteaScriptProvider = viewModel
        )

        // Clicks only forward the item to the view model; any navigation comes back through the
        // events observed above.
        adapter.setOnItemClickListener { viewModel.onItemClick(it) }

        // apply returns the RecyclerView, so the adapter is set after its layout manager.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }.adapter = adapter

        // Each emitted list replaces the adapter's contents through submitList.
        observe(viewModel.items(), adapter::submitList)
    }
}
