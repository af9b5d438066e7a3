/*
 * Abstract base type that the menu fragments extend, adding nothing to BaseFragment.
 */
package com.talneza.hotscore.ui.fragments.menu

import com.velvelix.baselibrary.ui.BaseFragment

abstract class BaseMenuFragment : BaseFragment()
