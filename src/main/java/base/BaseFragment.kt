/*
 * Gives fragments a view binding whose lifetime follows the fragment's view: onCreateView creates
 * and stores it, onDestroyView drops it, and subclasses supply only the inflating function.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment twin of app.base.BaseActivity: the view is the root of the binding that
 * [bindingInflater] makes, and [binding] lives from onCreateView until onDestroyView.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    /** Read outside the view's lifetime, it throws. */
    val binding: VB
        get() = checkNotNull(viewBinding) { "binding read outside the fragment's view lifetime" }

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?) -> VB

    /**
     * The fragment framework adds the returned root to container, so the subclass's inflater must
     * not attach it itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater()(inflater, container).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // A fragment can outlive its view on the back stack; clearing the reference lets the old
        // view tree go.
        viewBinding = null
    }
}
