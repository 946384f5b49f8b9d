package cz.garrimex.loterie.lotteries.ui

/** Injector interface that BaseFragment casts its component to: it fills LotteriesFragment's tracker. */
interface LotteriesInjector {
    fun inject(fragment: LotteriesFragment)
}
