/*
 * Builds its binding by hand from fragment_diy_list, whose root is a FrameLayout holding the list
 * and the status page. The base fragment's onViewCreated calls initViews, which sets a
 * three-column grid and then runs the subclass's setupAdapter and observeState. The subclass
 * restores its state in onCreate, before any view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerStatusBinding2
import com.bralerix.ui.weiget.StatusPageView
import com.ikeyboard.theme.aesthetic.butterfly.R
import diyselect.DiyItemSelectListener

/**
 * A list page of the DIY maker: a grid with a loading and error page over it. The subclass sets
 * up its adapter and observers, and keeps its state across recreation; picks go to [listener].
 */
abstract class BaseFontFragment : BaseBindingFragment<RecyclerStatusBinding2>() {
    var listener: DiyItemSelectListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerStatusBinding2 {
        val root = inflater.inflate(R.layout.fragment_diy_list, container, false) as FrameLayout
        return RecyclerStatusBinding2(
            root,
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<StatusPageView>(R.id.statusPageView)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A listener assigned before onCreate is kept; otherwise the hosting activity is used if
        // it implements DiyItemSelectListener, and the field stays null if not.
        if (listener == null) listener = activity as? DiyItemSelectListener
        restoreInstanceState(savedInstanceState)
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        setupAdapter()
        // Runs after setupAdapter, so observers can hand data to an adapter that is already in
        // place.
        observeState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Android can save state after onDestroyView, for a fragment on the back stack, when
        // binding is null; the subclass's save is skipped then.
        if (binding != null) saveInstanceState(outState)
    }

    abstract fun setupAdapter()

    abstract fun observeState()

    open fun saveInstanceState(outState: Bundle) {}

    open fun restoreInstanceState(savedInstanceState: Bundle?) {}

    /**
     * Both helpers read binding, so they work only between onCreateView and onDestroyView.
     */
    fun withRecyclerView(block: (RecyclerView) -> Unit) = block(binding.recyclerView)

    fun setOnRetryListener(block: () -> Unit) = binding.statusPageView.setRetryListener { block() }
}
