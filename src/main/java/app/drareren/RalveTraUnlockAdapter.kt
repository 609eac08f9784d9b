/*
 * Shows three kinds of unlockable pack entries in a RecyclerView (wallpaper, keyboard and
 * ZalleRio), each drawn in its own card layout. getItemViewType maps the item's class to a layout
 * resource ID. onCreateViewHolder inflates that layout and builds the matching binding from its
 * required child views. onBindViewHolder pairs holder and item by type, fills in images or text,
 * shows the selected or unselected card, and picks the lock, loading or apply controls from
 * unlockState. The item list is a public mutable field that the adapter never announces changes
 * for, and taps are passed out through onItemClick.
 */
package app.drareren

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bralerix.modularization.ZalleRio
import app.ui.binding.CardGridBinding
import app.ui.binding.CardStatsBinding
import app.ui.binding.ZalleRioBinding
import extensions.ViewClicks
import extensions.gone
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class RalveTraUnlockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a tap happens rather than when a row is bound, so it can be set or replaced after
     * items are already shown. While it is null, a tap invokes nothing.
     */
    var onItemClick: ((item: RalveTraUnlockItem) -> Unit)? = null

    /**
     * Backing list for every position. The adapter sends no change notifications of its own, so
     * after adding, removing or replacing entries the caller must issue the matching notify call,
     * or the rows on screen will not match the list.
     */
    val items = ArrayList<RalveTraUnlockItem>()

    /**
     * The binding is kept on the holder so that onBindViewHolder reaches child views without
     * looking them up again on each bind.
     */
    class WallpaperViewHolder(val binding: CardGridBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built only for the keyboard layout, and bound only when the item is a
     * RalveTraUnlockKeyboard.
     */
    class KeyboardViewHolder(val binding: CardStatsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built for the ZalleRio layout, which is also the fallback layout for any unmatched view
     * type.
     */
    class ZalleRioViewHolder(val binding: ZalleRioBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout resource ID itself serves as the view type, which keeps the three values distinct
     * and lets onCreateViewHolder inflate straight from it.
     */
    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for a position outside the list. Null, and any item that is
        // neither a wallpaper nor a keyboard, falls to the else branch and gets the ZalleRio
        // layout.
        val item = items.getOrNull(position)
        return when (item) {
            is RalveTraUnlockWallpaper -> {
                R.layout.item_theme_pack_unlock_wallpaper
            }
            is RalveTraUnlockKeyboard -> {
                R.layout.item_theme_pack_unlock_keyboard
            }
            else -> {
                R.layout.item_theme_pack_unlock_zallerio
            }
        }
    }

    // Unlock state: null or 1 shows the unlock button, 2 and 4 show progress text, anything else shows apply
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is fetched by position on each bind. A null item, or a holder whose type does
        // not match the item, fails every branch below, and that holder then keeps whatever it
        // showed when it was last bound.
        val item = items.getOrNull(position)
        // Both checks are needed: the holder type follows getItemViewType, and the smart cast on
        // item is what exposes list and unlockState as a wallpaper.
        if (holder is WallpaperViewHolder && item is RalveTraUnlockWallpaper) {
            val binding = holder.binding
            val resources = binding.root.resources
            // isSelect decides which of the two cards is visible. The other card is set to gone,
            // so only one set of controls is on screen for this row.
            if (item.isSelect) {
                binding.cardOne.visibility = View.VISIBLE
                binding.cardTwo.gone()
                // Each entry is routed by isLockWallpaper: lock entries go to imageTwo and all
                // others to imageOne. If several entries share a kind, each later load targets the
                // same view and replaces the earlier request. A null list starts no load.
                item.list?.forEach {
                    if (it.isLockWallpaper()) {
                        // Glide.with(view) ties the request to the lifecycle of the view's host,
                        // and loading into the same view cancels any request already pending
                        // there.
                        Glide.with(binding.imageTwo).load(it.getImageUri()).into(binding.imageTwo)
                    } else {
                        Glide.with(binding.imageOne).load(it.getImageUri()).into(binding.imageOne)
                    }
                }
                // All three control layouts are hidden before the when shows one. Holders are
                // recycled, so a layout shown for a previous item would otherwise stay visible
                // beside the new one.
                binding.layoutThree.gone()
                binding.layoutTwo.gone()
                binding.layoutOne.gone()
                // Background choice: null, 1 and 2 use the lock drawable, while 4 and every other
                // value use the unlock drawable. Example: unlockState 3 matches no explicit
                // branch, so it lands in else, with the unlock background and layoutOne shown.
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutThree.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.loading)
                    }
                    4 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutOne.visibility = View.VISIBLE
                    }
                }
            } else {
                // The unselected card mirrors the selected branch with the second set of views:
                // imageFour takes lock entries and imageThree the rest. layoutSix, layoutFive and
                // layoutFour play the roles of layoutThree, layoutTwo and layoutOne.
                binding.cardOne.gone()
                binding.cardTwo.visibility = View.VISIBLE
                item.list?.forEach {
                    if (it.isLockWallpaper()) {
                        Glide.with(binding.imageFour).load(it.getImageUri()).into(binding.imageFour)
                    } else {
                        Glide.with(binding.imageThree).load(it.getImageUri()).into(binding.imageThree)
                    }
                }
                // Reset for the same recycling reason as in the selected card.
                binding.layoutSix.gone()
                binding.layoutFive.gone()
                binding.layoutFour.gone()
                // Same state mapping as the selected card, but with the unselect background
                // drawables.
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutSix.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.loading)
                    }
                    4 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFour.visibility = View.VISIBLE
                    }
                }
            }
            // getText keeps any styling stored in the string resource, unlike getString. The title
            // is set on every bind, whatever the value of isSelect.
            binding.textThree.text = resources.getText(R.string.wallpaper)

            // A new listener is installed on every bind and replaces the previous one. It captures
            // this item, so a tap reports the item last bound to this holder, even if the list
            // changed without a rebind.
            holder.itemView.setOnClickListener(ViewClicks.ClickListener {
                onItemClick?.invoke(item)
            })
        } else if (holder is KeyboardViewHolder && item is RalveTraUnlockKeyboard) {
            val binding = holder.binding
            val resources = binding.root.resources
            if (item.isSelect) {
                binding.cardOne.visibility = View.VISIBLE
                binding.cardTwo.gone()
                // No load starts when theme is null or previewImg is null or empty. The
                // placeholder applies only to loads that do start, and it is shown until the image
                // arrives.
                item.theme?.let { theme ->
                    if (!theme.previewImg.isNullOrEmpty()) {
                        Glide.with(binding.imageOne)
                            .load(theme.previewImg)
                            .placeholder(R.drawable.placeholder_pop_theme_detail_select_preview)
                            .into(binding.imageOne)
                    }
                }
                // Cleared first so that a recycled holder does not keep a control layout from its
                // previous item.
                binding.layoutThree.gone()
                binding.layoutTwo.gone()
                binding.layoutOne.gone()
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutThree.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.loading)
                    }
                    4 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutOne.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.cardOne.gone()
                binding.cardTwo.visibility = View.VISIBLE
                // The unselected card loads into imageTwo and uses a different placeholder
                // drawable from the selected card.
                item.theme?.let { theme ->
                    if (!theme.previewImg.isNullOrEmpty()) {
                        Glide.with(binding.imageTwo)
                            .load(theme.previewImg)
                            .placeholder(R.drawable.placeholder_pop_theme_detail_unselect_preview)
                            .into(binding.imageTwo)
                    }
                }
                binding.layoutSix.gone()
                binding.layoutFive.gone()
                binding.layoutFour.gone()
                // Only 4 maps to the downloading text here. A state of 8 falls through to else and
                // shows the apply layout, unlike in the ZalleRio branch.
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutSix.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.loading)
                    }
                    4 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFour.visibility = View.VISIBLE
                    }
                }
            }
            // The keyboard layout also carries its title in textThree, as the wallpaper layout
            // does.
            binding.textThree.text = resources.getText(R.string.keyboard)

            // Replaced on each bind and bound to this item, as in the wallpaper branch.
            holder.itemView.setOnClickListener(ViewClicks.ClickListener {
                onItemClick?.invoke(item)
            })
        } else if (holder is ZalleRioViewHolder && item is RalveTraUnlockZalleRio) {
            val binding = holder.binding
            val resources = binding.root.resources
            if (item.isSelect) {
                binding.cardOne.visibility = View.VISIBLE
                binding.cardTwo.gone()
                // No text is set when zalleRioResource is null, so the view keeps its earlier
                // text. Otherwise preText is rendered through the converter in the chosen font.
                item.zalleRioResource?.let { font ->
                    binding.textThree.text = ZalleRio.getInstance().getZalleRioString(item.preText, font)
                }
                // Cleared before the when, as in the other row types.
                binding.layoutThree.gone()
                binding.layoutTwo.gone()
                binding.layoutOne.gone()
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutThree.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_lock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.loading)
                    }
                    // Here both 4 and 8 show the downloading text with the unlock background.
                    // Example: unlockState 8 on a keyboard or wallpaper row would instead reach
                    // else and show the apply layout.
                    4, 8 -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutTwo.visibility = View.VISIBLE
                        binding.textOne.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameOne.setBackgroundResource(R.drawable.bg_ralvetra_unlock_select)
                        binding.layoutOne.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.cardOne.gone()
                binding.cardTwo.visibility = View.VISIBLE
                // In the unselected card the preview goes to textFive. When zalleRioResource is
                // null, textFive keeps its earlier text, just as the selected card's text view
                // does.
                item.zalleRioResource?.let { font ->
                    binding.textFive.text = ZalleRio.getInstance().getZalleRioString(item.preText, font)
                }
                binding.layoutSix.gone()
                binding.layoutFive.gone()
                binding.layoutFour.gone()
                // Same four-way mapping as the selected card, with the unselect background
                // drawables.
                when (item.unlockState) {
                    null, 1 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutSix.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_lock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.loading)
                    }
                    4, 8 -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFive.visibility = View.VISIBLE
                        binding.textTwo.text = resources.getString(R.string.keyboards_downloading)
                    }
                    else -> {
                        binding.frameTwo.setBackgroundResource(R.drawable.bg_ralvetra_unlock_unselect)
                        binding.layoutFour.visibility = View.VISIBLE
                    }
                }
            }
            // In this layout the title is textFour, because textThree holds the selected card's
            // preview text.
            binding.textFour.text = resources.getText(R.string.zallerio)

            // Same per-bind listener replacement as the other branches.
            holder.itemView.setOnClickListener(ViewClicks.ClickListener {
                onItemClick?.invoke(item)
            })
        }
    }

    /**
     * viewType is a layout ID returned by getItemViewType. Each branch inflates with attachToRoot
     * false, because RecyclerView attaches the row itself. It then looks up every child the
     * binding needs and throws through missingView as soon as one is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_theme_pack_unlock_wallpaper -> {
                // Passing parent lets the root's layout params be resolved against the
                // RecyclerView without attaching to it.
                val view = inflater.inflate(R.layout.item_theme_pack_unlock_wallpaper, parent, false)
                // findChildViewById searches the inflated view's children. A null result means the
                // layout lacks this ID, and it is turned into a thrown NullPointerException that
                // names the resource.
                val cardSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardSelect)
                    ?: throw missingView(view, R.id.cardSelect)
                val cardUnSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardUnSelect)
                    ?: throw missingView(view, R.id.cardUnSelect)
                val ivSelectHomeWall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSelectHomeWall)
                    ?: throw missingView(view, R.id.ivSelectHomeWall)
                val ivSelectLockWall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSelectLockWall)
                    ?: throw missingView(view, R.id.ivSelectLockWall)
                val ivUnSelectHomeWall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivUnSelectHomeWall)
                    ?: throw missingView(view, R.id.ivUnSelectHomeWall)
                val ivUnSelectLockWall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivUnSelectLockWall)
                    ?: throw missingView(view, R.id.ivUnSelectLockWall)
                val llSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectApply)
                    ?: throw missingView(view, R.id.llSelectApply)
                val llSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llSelectControl)
                    ?: throw missingView(view, R.id.llSelectControl)
                val llSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectLoading)
                    ?: throw missingView(view, R.id.llSelectLoading)
                val llSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectUnlock)
                    ?: throw missingView(view, R.id.llSelectUnlock)
                val llUnSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectApply)
                    ?: throw missingView(view, R.id.llUnSelectApply)
                val llUnSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llUnSelectControl)
                    ?: throw missingView(view, R.id.llUnSelectControl)
                val llUnSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectLoading)
                    ?: throw missingView(view, R.id.llUnSelectLoading)
                val llUnSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectUnlock)
                    ?: throw missingView(view, R.id.llUnSelectUnlock)
                val progressSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressSelectText)
                    ?: throw missingView(view, R.id.progressSelectText)
                val progressUnSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressUnSelectText)
                    ?: throw missingView(view, R.id.progressUnSelectText)
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                    ?: throw missingView(view, R.id.tvTitle)
                // The root is cast to ConstraintLayout, so a layout with any other root type
                // throws ClassCastException here. The seventeen views after the root are
                // positional and must follow the constructor's parameter order, because many of
                // them share a type and a wrong order would still compile.
                val binding = CardGridBinding(
                    view as ConstraintLayout,
                    cardSelect, cardUnSelect, ivSelectHomeWall, ivSelectLockWall, ivUnSelectHomeWall,
                    ivUnSelectLockWall, llSelectApply, llSelectControl, llSelectLoading,
                    llSelectUnlock, llUnSelectApply, llUnSelectControl, llUnSelectLoading,
                    llUnSelectUnlock, progressSelectText, progressUnSelectText, tvTitle
                )
                WallpaperViewHolder(binding)
            }
            // Same lookup-then-bind pattern, with two preview images in place of the four
            // wallpaper images.
            R.layout.item_theme_pack_unlock_keyboard -> {
                val view = inflater.inflate(R.layout.item_theme_pack_unlock_keyboard, parent, false)
                val cardSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardSelect)
                    ?: throw missingView(view, R.id.cardSelect)
                val cardUnSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardUnSelect)
                    ?: throw missingView(view, R.id.cardUnSelect)
                val imgSelectThemePreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSelectThemePreview)
                    ?: throw missingView(view, R.id.imgSelectThemePreview)
                val imgUnSelectThemePreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgUnSelectThemePreview)
                    ?: throw missingView(view, R.id.imgUnSelectThemePreview)
                val llSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectApply)
                    ?: throw missingView(view, R.id.llSelectApply)
                val llSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llSelectControl)
                    ?: throw missingView(view, R.id.llSelectControl)
                val llSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectLoading)
                    ?: throw missingView(view, R.id.llSelectLoading)
                val llSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectUnlock)
                    ?: throw missingView(view, R.id.llSelectUnlock)
                val llUnSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectApply)
                    ?: throw missingView(view, R.id.llUnSelectApply)
                val llUnSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llUnSelectControl)
                    ?: throw missingView(view, R.id.llUnSelectControl)
                val llUnSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectLoading)
                    ?: throw missingView(view, R.id.llUnSelectLoading)
                val llUnSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectUnlock)
                    ?: throw missingView(view, R.id.llUnSelectUnlock)
                val progressSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressSelectText)
                    ?: throw missingView(view, R.id.progressSelectText)
                val progressUnSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressUnSelectText)
                    ?: throw missingView(view, R.id.progressUnSelectText)
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                    ?: throw missingView(view, R.id.tvTitle)
                // Same positional rule: fifteen views after the root, in the constructor's order.
                val binding = CardStatsBinding(
                    view as ConstraintLayout,
                    cardSelect, cardUnSelect, imgSelectThemePreview, imgUnSelectThemePreview,
                    llSelectApply, llSelectControl, llSelectLoading, llSelectUnlock,
                    llUnSelectApply, llUnSelectControl, llUnSelectLoading, llUnSelectUnlock,
                    progressSelectText, progressUnSelectText, tvTitle
                )
                KeyboardViewHolder(binding)
            }
            else -> {
                // The else branch also catches any view type not matched above, so every unmatched
                // type produces a ZalleRio holder.
                val view = inflater.inflate(R.layout.item_theme_pack_unlock_zallerio, parent, false)
                val cardSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardSelect)
                    ?: throw missingView(view, R.id.cardSelect)
                val cardUnSelect = ViewBindings.findChildViewById<CardView>(view, R.id.cardUnSelect)
                    ?: throw missingView(view, R.id.cardUnSelect)
                // These two views are required by the layout but not kept in the binding
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSelectHomeWall)
                    ?: throw missingView(view, R.id.ivSelectHomeWall)
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivUnSelectHomeWall)
                    ?: throw missingView(view, R.id.ivUnSelectHomeWall)
                val llSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectApply)
                    ?: throw missingView(view, R.id.llSelectApply)
                val llSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llSelectControl)
                    ?: throw missingView(view, R.id.llSelectControl)
                val llSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectLoading)
                    ?: throw missingView(view, R.id.llSelectLoading)
                val llSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSelectUnlock)
                    ?: throw missingView(view, R.id.llSelectUnlock)
                val llUnSelectApply = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectApply)
                    ?: throw missingView(view, R.id.llUnSelectApply)
                val llUnSelectControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llUnSelectControl)
                    ?: throw missingView(view, R.id.llUnSelectControl)
                val llUnSelectLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectLoading)
                    ?: throw missingView(view, R.id.llUnSelectLoading)
                val llUnSelectUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnSelectUnlock)
                    ?: throw missingView(view, R.id.llUnSelectUnlock)
                val progressSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressSelectText)
                    ?: throw missingView(view, R.id.progressSelectText)
                val progressUnSelectText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressUnSelectText)
                    ?: throw missingView(view, R.id.progressUnSelectText)
                // tvSelectZalleRio and tvUnSelectZalleRio are the text views that the bind step
                // fills with preview text.
                val tvSelectZalleRio = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSelectZalleRio)
                    ?: throw missingView(view, R.id.tvSelectZalleRio)
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                    ?: throw missingView(view, R.id.tvTitle)
                val tvUnSelectZalleRio = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvUnSelectZalleRio)
                    ?: throw missingView(view, R.id.tvUnSelectZalleRio)
                // Fifteen views after the root, in constructor order. The two image lookups above
                // are not among them.
                val binding = ZalleRioBinding(
                    view as ConstraintLayout,
                    cardSelect, cardUnSelect, llSelectApply, llSelectControl, llSelectLoading,
                    llSelectUnlock, llUnSelectApply, llUnSelectControl, llUnSelectLoading,
                    llUnSelectUnlock, progressSelectText, progressUnSelectText, tvSelectZalleRio, tvTitle,
                    tvUnSelectZalleRio
                )
                ZalleRioViewHolder(binding)
            }
        }
    }

    /**
     * The count comes straight from items, so it reflects an edit to the list at once, even before
     * any notify call is made.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds the exception but does not throw it, so each call site can throw it after the elvis
     * operator. getResourceName gives the package:type/entry form and throws
     * Resources.NotFoundException if the ID is unknown to these resources.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

}
