/*
 * Feeds a ViewPager2 one page per TutorialStep, sorted by each step's order value. Tutorial steps
 * get a TutorialStepFragment and the signpost step gets a SignPostFragment.
 */
package app.di.hilt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.help.model.HelpPage
import app.help.model.TutorialStep

class OnboardingPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * sortedWith is stable, so steps with equal order stay in declaration order.
     */
    private val steps = TutorialStep.entries.sortedWith(StepOrderComparator()).toList()

    override fun getItemCount(): Int = steps.size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so the compiler requires a branch for every HelpPage value.
        return when (steps[position].type) {
            HelpPage.TUTORIAL -> {
                TutorialStepFragment.newInstance(steps[position])
            }

            HelpPage.SIGN_POST -> {
                SignPostFragment.create()
            }
        }
    }

    /**
     * Orders the steps by their order value.
     */
    private class StepOrderComparator : Comparator<TutorialStep> {
        override fun compare(o1: TutorialStep, o2: TutorialStep): Int {
            return o1.order.compareTo(o2.order)
        }
    }
}
