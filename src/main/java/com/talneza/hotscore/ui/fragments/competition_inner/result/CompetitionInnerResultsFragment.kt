/*
 * Declares an empty support Fragment with no members of its own.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.result

import android.support.v4.app.Fragment

class CompetitionInnerResultsFragment : Fragment() {
}
