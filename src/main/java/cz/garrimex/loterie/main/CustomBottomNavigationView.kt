package cz.garrimex.loterie.main

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import resources.AttrIds
import resources.StyleIds

/**
 * Creates a custom bottom navigation view
 * that allows for more menu items to be shown
 */
class CustomBottomNavigationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = AttrIds.bottomNavigationStyle,
  defStyleRes: Int = StyleIds.bottomNavigationView
) : BottomNavigationView(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * BottomNavigationView rejects menus with more items than this limit; returning Int.MAX_VALUE
   * removes the cap.
   */
  override fun getMaxItemCount(): Int {
    return Int.MAX_VALUE
  }
}
