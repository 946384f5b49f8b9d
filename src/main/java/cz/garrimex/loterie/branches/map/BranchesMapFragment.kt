/*
 * Shows the branches on a Google map and turns view-model events into UI actions. When the view is
 * created, Play Services is checked and the MapView is started. When the map becomes ready
 * asynchronously, it is stored and the view model is notified. From then on, view-model events
 * drive the flow: requesting the location permission, resolving location settings, drawing
 * markers, showing a retry snackbar and opening a branch detail on marker click. The results of
 * the permission request and the settings dialog go back to the view model, either to load the
 * current location or to carry on without it.
 */
package cz.garrimex.loterie.branches.map

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import app.branches.DimenIds
import app.branches.DrawableIds
import app.branches.LayoutIds
import app.branches.StringIds
import app.branches.map.BranchesMapLifecycleObserver
import app.branches.map.BranchesMapViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.branches.model.response.BranchResponse
import app.lottery.util.describe
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.openAppSettings
import app.defaults.popBackStackSafely
import javax.inject.Inject
import app.screen.ScreenRoute
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbarWithText
import ui.binding.MapLayoutBinding
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.rxjava3.disposables.Disposable
import app.state.ErrorPresentation
import app.state.ThrowableCodeMapper
import app.state.ThrowableMessageMapper
import app.tracking4.ScreenTracker
import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider
import com.google.android.gms.maps.OnMapReadyCallback

class BranchesMapFragment :
    BranchesMapHiltFragment<MapLayoutBinding, BranchesMapViewModel>(
        LayoutIds.fragment_branches_map,
        BranchesMapViewModel::class,
    ),
    OnMapReadyCallback,
    SnackbarHost {
    @Inject lateinit var tracker: ScreenTracker

    /**
     * Stays null until onMapReady runs, and showMarkers draws nothing while it is null.
     */
    private var googleMap: GoogleMap? = null
    private val trackingScreen = ActivityScreenProvider(ScreenRoute.OTHER, "pobocky")
    private var disposable: Disposable? = null
    private val snackbarHelper = SnackbarHolder()

    /**
     * If any requested permission is granted, coarse or fine, the current location is loaded. For
     * example, {coarse=true, fine=false} loads the location. An empty result or all denials fall
     * through to onMapReady, so the map still proceeds without a location.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                for (isGranted in permissions.values) {
                    if (isGranted) {
                        viewModel.loadCurrentLocation()
                        return@registerForActivityResult
                    }
                }
            }
            viewModel.onMapReady()
        }

    /**
     * OK means the user enabled location, so the location is loaded. Cancel continues without it,
     * and any other result code is ignored.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.loadCurrentLocation()
                }

                Activity.RESULT_CANCELED -> {
                    viewModel.onMapReady()
                }
            }
        }

    private fun setupMap() {
        // Passes no saved state, so the MapView never restores an earlier camera. getMapAsync
        // later calls onMapReady on this fragment.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.errorState) { throwable ->
            throwable?.let {
                tracker.track(
                    ThrowableErrorProvider(
                        source = trackingScreen,
                        throwable = it,
                        message = describe(binding.item, it),
                    ),
                )
            }
        }

        // The event carries the branch id that becomes the detail screen's "id" argument.
        observeWithViewLifecycle(viewModel.markerSelectedEvent) { branchId ->
            val direction = BranchesMapDirections.actionToDetail(branchId)
            findNavController().navigateToDirections(direction)
        }

        observeWithViewLifecycle(viewModel.errorEvent) { throwable ->
            val buttonLabel = getString(StringIds.cancelLabelId)
            tracker.track(
                ThrowableErrorProvider(
                    source = trackingScreen,
                    throwable = throwable,
                    message = buttonLabel,
                ),
            )
            // The indefinite snackbar stays until it is dismissed, and its retry button reloads
            // the branches near the location.
            showSnackbar(buttonLabel, StringIds.retryLabelId) { viewModel.loadBranchesNearLocation() }
        }

        observeWithViewLifecycle(viewModel.bannerEvent) { packageName ->
            openAppSettings(packageName)
        }

        // Goes through requestLocationPermission, which first checks Play Services.
        observeWithViewLifecycle(viewModel.refreshEvent) { requestLocationPermission() }

        observeNonNull(viewModel.branchesData) { showBranches(it) }

        observeWithViewLifecycle(viewModel.locationErrorEvent) {
            resolveLocationSettings(it)
        }
    }

    private fun showBranches(branches: List<BranchResponse>) {
        showMarkers(branches)
    }

    private fun resolveLocationSettings(resolvable: ResolvableApiException) {
        try {
            // The exception's pending resolution is launched through settingsLauncher, so its
            // result lands in the OK or cancel branches above. A failure to send it is passed to
            // the view model as an error.
            resolvable.resolution.intentSender.let { intentSender ->
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                settingsLauncher.launch(intentSenderRequest)
            }
        } catch (e: IntentSender.SendIntentException) {
            viewModel.showError(e)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Returning true consumes the click, so the map skips its default info window and camera
        // move and only the view model reacts.
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker)
            true }
        this.googleMap = googleMap
        viewModel.onPermissionGranted()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not only the first, so the view model can refresh after the user
        // returns from settings or another screen.
        viewModel.onScreenResumed()
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    private fun onMarkerClick(marker: Marker) {
        viewModel.onMarkerClicked(marker)
    }

    /**
     * Copied to a local val so the null check smart-casts. Nothing happens if the map is not ready
     * or the icon drawable cannot be loaded.
     */
    private fun showMarkers(branches: List<BranchResponse>) {
        val googleMap = googleMap
        val icon = createMarkerIcon()
        if (googleMap != null && icon != null) {
            // Clears the previous markers, so each new branch list replaces the old one instead of
            // adding to it.
            googleMap.clear()
            this.googleMap?.setMyLocationEnabled(true)
            val boundsBuilder = LatLngBounds.builder()
            var hasBounds = false
            var markerOptions: MarkerOptions
            var marker: Marker?
            for (branch in branches) {
                markerOptions = createMarkerOptions(branch, icon)
                marker = googleMap.addMarker(markerOptions)
                marker?.let {
                    // Each marker carries its branch's posId as its tag.
                    it.tag = branch.posId
                    boundsBuilder.include(it.position)
                    hasBounds = true
                }
            }
            // LatLngBounds.Builder.build() throws when no point was included. An empty list, or
            // one where every addMarker returned null, therefore leaves the camera untouched.
            if (!hasBounds) return
            val bounds = boundsBuilder.build()
            // The dimension is truncated to whole pixels. With two branches, the camera fits both
            // markers inside this padding. With one branch, the bounds shrink to a single point.
            val padding = resources.getDimension(DimenIds.spacingId).toInt()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    private fun createMarkerOptions(
        branch: BranchResponse,
        icon: Bitmap,
    ): MarkerOptions =
        MarkerOptions()
            .position(LatLng(branch.latitude, branch.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
            .title(branch.name)
            .snippet(branch.street)

    /**
     * Rebuilt on every showMarkers call, and null if the drawable cannot be loaded.
     */
    private fun createMarkerIcon(): Bitmap? = ContextCompat.getDrawable(requireContext(), DrawableIds.iconId)?.toBitmap()

    private fun requestLocationPermission() {
        // When Play Services is missing, checkPlayServices has already shown a dialog or left the
        // screen, so no permission request is made.
        if (!checkPlayServices()) {
            return
        }

        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        )
    }

    private fun showSnackbar(
        message: String,
        buttonLabelRes: Int,
        action: () -> Unit,
    ) {
        val snackbar =
            makeSnackbarWithText(message, Snackbar.LENGTH_INDEFINITE)
                .setAction(buttonLabelRes) { action() }
        snackbar.show()
        // Stored in the holder so getSnackbar returns this snackbar.
        attachSnackbar(snackbar)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, trackingScreen)
        // Ties the snackbar holder to the fragment lifecycle, not the view lifecycle.
        addLifecycleObserver(lifecycle)

        binding.item =
            ErrorPresentation(
                context = requireContext(),
                descriptionMapping = ThrowableMessageMapper { getNetworkErrorText(it) },
                headlineMapping = ThrowableMessageMapper { getGenericErrorText(it) },
                iconMapping = ThrowableCodeMapper { getErrorIconRes(it) },
            )

        viewLifecycleOwner.lifecycle.addObserver(BranchesMapLifecycleObserver(this))

        // Reset on every view creation. A grant only arrives later, through the view-model flow.
        viewModel.setLocationPermissionGranted(false)
        // The map is set up only when Play Services is available. The observers below are
        // registered either way.
        if (checkPlayServices()) {
            setupMap()
        }
        observeViewModel()
    }

    private fun getErrorIconRes(throwable: Throwable?): Int =
        app.res2.DrawableIds.drawableRef11

    private fun getGenericErrorText(throwable: Throwable?): String = requireContext().getString(StringIds.okLabelId)

    private fun getNetworkErrorText(throwable: Throwable?): String {
        val descriptionRes = StringIds.closeLabelId
        return requireContext().getString(descriptionRes)
    }

    // Shows the Play Services resolution dialog when possible, otherwise leaves the screen.
    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(requireContext())

        // The error dialog is shown only for a user-resolvable status for which a dialog could be
        // built. Otherwise the back stack is popped. Both paths return false.
        if (status != ConnectionResult.SUCCESS) {
            val isResolvable = apiAvailability.isUserResolvableError(status)
            (if (isResolvable) apiAvailability else null)
                ?.getErrorDialog(requireActivity(), status, 9000)
                ?.show() ?: findNavController().popBackStackSafely()
            return false
        }

        return true
    }

    /**
     * Lets the host look up the snackbar currently held for this screen.
     */
    override fun getSnackbar(): Snackbar? = snackbarHelper.getSnackbar()

    fun attachSnackbar(snackbar: Snackbar) {
        snackbarHelper.setSnackbar(snackbar)
    }

    fun addLifecycleObserver(lifecycle: Lifecycle) {
        snackbarHelper.observeLifecycle(lifecycle)
    }

    companion object

    /**
     * Exposes the MapView held by the view binding, so it is only valid while the view exists.
     */
    fun getMapView(): MapView {
        return binding.mapView
    }
}
