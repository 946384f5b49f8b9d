/*
 * Loads one branch's details by id for a screen: setBranchId stores the id and calls
 * loadBranchDetail, which posts LoadingState, fetches the branch, keeps its coordinates, publishes
 * mapped detail items and posts ContentState, while failures become ErrorState. onRetry reruns
 * that load with the stored id, and showLocation emits a map command only after a load has stored
 * coordinates.
 */
package app.branches2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.branches.BranchesRepository
import app.common.event.Event
import app.di7.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import com.google.android.gms.maps.model.LatLng
import lobby.branch.mapper.BranchInfoMapper

class BranchDetailViewModel
  (
  private val branchesRepository: BranchesRepository,
  private val branchInfoItemsConverter: BranchInfoMapper
) : ViewModel(), LifecycleScreen {
    
  /* State */
  
  private var branchId: Long? = null
  private var location: LatLng? = null
  
  val stateStore = ScreenStateViewModel(LoadingState)
  // These getters read uiState and mapState when accessed, so declaring those two fields later is
  // harmless.
  override val errorVisible: LiveData<Boolean>
    get() = uiState
  override val errorState: LiveData<Throwable?>
    get() = mapState
  private val uiState = stateStore.isError
  private val mapState = stateStore.error
  
  /* Data */
  
  val branchInfoItems = MutableLiveData<List<Any>>()
  
  /* Commands */
  
  val mapCommands = MutableLiveData<Event<LatLng>>()
  
  /* Features */
  
  private fun loadBranchDetail() {
    viewModelScope.launchSafely(
      onError = {
        stateStore.postState(ErrorState(it))
      },
      block = {
        val branchId = branchId ?: return@launchSafely
        
        stateStore.postState(LoadingState)
        
        val branchDetail = branchesRepository.getBranchById(branchId)
        location = LatLng(branchDetail.latitude, branchDetail.longitude)
        branchInfoItems.value = branchInfoItemsConverter.toDetailList(branchDetail)
        
        stateStore.postState(ContentState)
      },
    )
  }
  
  /* Actions */
  
  override fun onRetry() {
    loadBranchDetail()
  }
  
  fun setBranchId(id: Long) {
    this.branchId = id
    loadBranchDetail()
  }
  
  fun showLocation() {
    location?.let { loc ->
      mapCommands.value = app.common.event.Event(loc)
    }
  }
}
