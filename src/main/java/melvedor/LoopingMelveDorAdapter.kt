package melvedor

import lottery.melvedor.MelveDor

class LoopingMelveDorAdapter(clickListener: MelveDorAdapter.OnBetClickListener) : MelveDorAdapter(clickListener) {

    // A non-empty list reports a practically endless count so the items repeat while scrolling
    override fun getItemCount(): Int {
        return if (currentList.isNotEmpty()) Int.MAX_VALUE else 0
    }

    public override fun getItem(index: Int): MelveDor {
        // Modulo maps any position back into the list, e.g. size 3, position 7 gives item 1.
        return currentList[index % currentList.size] as MelveDor
    }

}
