/*
 * Fragment whose behaviour comes from HiltFragmentBase, bound to OnlineDrawViewModel.
 */
package app.hilt

class OnlineDrawTypeFragment :
    HiltFragmentBase<OnlineDrawViewModel>(OnlineDrawViewModel::class)
