package app.hilt

/**
 * The base class receives OnlineDrawViewModel as its view model type through viewModelClass.
 */
class OnlineDrawFragment2 :
    HiltFragmentBase<OnlineDrawViewModel>(OnlineDrawViewModel::class)
