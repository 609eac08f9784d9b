package com.quaberia.diy.theme.preview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import color.ColorUtils
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.res.effect.ButtonEffectItem

/**
 * The keyboard preview that the DIY screens draw a theme on: a background picture under four rows
 * of keys. Key labels and icons take the theme's text colour and font, the smaller popup, hint and
 * remind labels a dimmer shade of it; the keys take the theme's border style and opacity. In the
 * maker's preview (type 0) [effectHandler] plays the chosen key-press effect over the keys, one
 * key per message.
 */
class KeyboardViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The inflated preview: its [root], the background picture and the rows of keys. */
    class Binding(val root: FrameLayout, val kbBackground: ImageView, val kbKeys: LinearLayout)

    val binding: Binding

    /** The main label of each letter key and of the comma and period keys. */
    val keyLabels = ArrayList<TextView>()

    /** The digit shown in the corner of each key of the top row. */
    val popupLabels = ArrayList<TextView>()

    /** The space bar's language hint. */
    val hintLabels = ArrayList<TextView>()

    /** The small labels that remind of other panels, such as the symbol key's "?123". */
    val remindLabels = ArrayList<TextView>()

    /** The shift, delete, emoji and enter icons; [iconResIds] holds each one's drawable by view id. */
    val keyIcons = ArrayList<ImageView>()
    val iconResIds = SparseIntArray()

    /** The comma key's small emoji mark, which reminds that a long press opens the emoji. */
    private lateinit var emojiRemind: ImageView

    /** Every key, in the order the key-press effect passes over them. */
    private val keys = ArrayList<View>()

    /** 0 the maker's live preview, 1 the still preview of a finished theme. */
    private var type = 0

    var buttonEffectItem: ButtonEffectItem? = null

    /** The key that the next effect message plays on. */
    var effectStep = 0

    /** Message 0 plays the effect on key [effectStep] and schedules the next key. */
    val effectHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 0) {
            playEffectStep()
        }
        true
    }

    private var keyBackgroundStyle = 2
    private var keyBackgroundAlpha = 255

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.diy_keyboard_view, this, false) as FrameLayout
        addView(root)
        binding = Binding(root, root.findViewById(R.id.kbBackground), root.findViewById(R.id.kbKeys))
        buildKeys()
    }

    private fun buildKeys() {
        val digits = "1234567890"
        val topRow = addRow()
        "qwertyuiop".forEachIndexed { index, letter ->
            val key = addKey(topRow, 1f)
            keyLabels += addLabel(key, letter.toString(), 16f, Gravity.CENTER)
            popupLabels += addLabel(key, digits[index].toString(), 9f, Gravity.TOP or Gravity.END)
        }
        val middleRow = addRow()
        middleRow.setPadding(dp(14), 0, dp(14), 0)
        "asdfghjkl".forEach { letter ->
            keyLabels += addLabel(addKey(middleRow, 1f), letter.toString(), 16f, Gravity.CENTER)
        }
        val bottomRow = addRow()
        addIcon(addKey(bottomRow, 1.5f), R.drawable.ic_diy_kb_shift)
        "zxcvbnm".forEach { letter ->
            keyLabels += addLabel(addKey(bottomRow, 1f), letter.toString(), 16f, Gravity.CENTER)
        }
        addIcon(addKey(bottomRow, 1.5f), R.drawable.ic_diy_kb_delete)
        val spaceRow = addRow()
        remindLabels += addLabel(addKey(spaceRow, 1.5f), context.getString(R.string.diy_kb_symbol_key), 12f, Gravity.CENTER)
        addIcon(addKey(spaceRow, 1f), R.drawable.ic_diy_kb_emoji)
        val commaKey = addKey(spaceRow, 1f)
        keyLabels += addLabel(commaKey, ",", 16f, Gravity.CENTER)
        emojiRemind = ImageView(context).apply { setImageResource(R.drawable.ic_diy_kb_emoji) }
        commaKey.addView(emojiRemind, LayoutParams(dp(8), dp(8), Gravity.TOP or Gravity.END))
        hintLabels += addLabel(addKey(spaceRow, 4f), context.getString(R.string.diy_kb_space_hint), 10f, Gravity.CENTER)
        keyLabels += addLabel(addKey(spaceRow, 1f), ".", 16f, Gravity.CENTER)
        addIcon(addKey(spaceRow, 1.5f), R.drawable.ic_diy_kb_enter)
        applyKeyBackground()
    }

    private fun addRow(): LinearLayout {
        val row = LinearLayout(context)
        binding.kbKeys.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(42)))
        return row
    }

    private fun addKey(row: LinearLayout, weight: Float): FrameLayout {
        val key = FrameLayout(context)
        val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight)
        params.setMargins(dp(2), dp(3), dp(2), dp(3))
        row.addView(key, params)
        keys += key
        return key
    }

    private fun addLabel(key: FrameLayout, text: String, sizeSp: Float, gravity: Int): TextView {
        val label = TextView(context)
        label.text = text
        label.textSize = sizeSp
        label.setTextColor(Color.WHITE)
        label.setPadding(dp(2), 0, dp(2), 0)
        key.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
        return label
    }

    private fun addIcon(key: FrameLayout, resId: Int) {
        val icon = ImageView(context)
        icon.id = View.generateViewId()
        icon.setImageResource(resId)
        iconResIds.put(icon.id, resId)
        key.addView(icon, LayoutParams(dp(20), dp(20), Gravity.CENTER))
        keyIcons += icon
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setType(type: Int) {
        this.type = type
    }

    /** Shows [bitmap] behind the keys; null shows the plain default background. */
    fun setKbBackground(bitmap: Bitmap?) {
        binding.kbBackground.setImageBitmap(bitmap)
    }

    /** Key labels and icons in the theme's text colour and alpha; the hint and remind labels at 40 % of that alpha. */
    fun setKbTextColor(theme: CustomTheme2) {
        val keyColor = ColorUtils.withAlpha(theme.textAlpha, theme.textColor)
        for (view in keyLabels) {
            view.setTextColor(keyColor)
        }
        for (view in popupLabels) {
            view.setTextColor(keyColor)
        }
        for (view in keyIcons) {
            view.setImageBitmap(ColorUtils.tintBitmap(resources, iconResIds.get(view.id), keyColor))
        }
        val remindColor = ColorUtils.withAlpha(theme.textAlpha * 0x66 / 0xFF, theme.textColor)
        for (view in hintLabels) {
            view.setTextColor(remindColor)
        }
        for (view in remindLabels) {
            view.setTextColor(remindColor)
        }
        processEmojiRemind()
    }

    /** Draws the comma key's emoji mark in the remind labels' colour. */
    fun processEmojiRemind() {
        val color = remindLabels.firstOrNull()?.currentTextColor ?: return
        emojiRemind.setImageBitmap(ColorUtils.tintBitmap(resources, R.drawable.ic_diy_kb_emoji, color))
    }

    /** The theme's font file on every label; the default font when it has none or it can't be read. */
    fun setKbTextFont(theme: CustomTheme2) {
        val typeface = theme.textFont?.let { path ->
            try {
                Typeface.createFromFile(path)
            } catch (e: RuntimeException) {
                null
            }
        } ?: Typeface.DEFAULT
        for (labels in listOf(keyLabels, popupLabels, hintLabels, remindLabels)) {
            for (view in labels) {
                view.typeface = typeface
            }
        }
    }

    /** The keys in the theme's border style (0 flat, 1 normal, 2 picture button) and opacity. */
    fun setKeyBorderStyle(theme: CustomTheme2) {
        keyBackgroundStyle = theme.keyBorderStyle
        keyBackgroundAlpha = theme.keyBorderOpacity
        applyKeyBackground()
    }

    /** The keys in the default button at full opacity, whatever [theme] has chosen. */
    fun setDefaultButtonStyle(theme: CustomTheme2?) {
        keyBackgroundStyle = 2
        keyBackgroundAlpha = 255
        applyKeyBackground()
    }

    private fun applyKeyBackground() {
        val keyColor = ContextCompat.getColor(context, R.color.diy_kb_key)
        for (key in keys) {
            val shape = GradientDrawable()
            shape.cornerRadius = dp(5).toFloat()
            when (keyBackgroundStyle) {
                // The old flat and normal styles lie over the background at low opacity; normal
                // adds a border.
                0 -> shape.setColor(ColorUtils.withAlpha(0x33, keyColor))
                1 -> {
                    shape.setColor(ColorUtils.withAlpha(0x33, keyColor))
                    shape.setStroke(dp(1), keyColor)
                }
                else -> shape.setColor(ColorUtils.withAlpha(0x66, keyColor))
            }
            shape.alpha = keyBackgroundAlpha
            key.background = shape
        }
    }

    fun setCurrentButtonEffect(item: ButtonEffectItem?) {
        buttonEffectItem = item
    }

    private fun playEffectStep() {
        val item = buttonEffectItem
        if (type != 0 || item == null || item.effectType == 0 || effectStep >= keys.size) {
            return
        }
        val key = keys[effectStep]
        key.animate().cancel()
        key.scaleX = 1.25f
        key.scaleY = 1.25f
        key.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        effectStep++
        effectHandler.sendEmptyMessageDelayed(0, 80L)
    }

    /** Turns the keyboard once around its vertical axis, while the finished theme is being saved. */
    fun startRotation() {
        ObjectAnimator.ofFloat(binding.root, View.ROTATION_Y, 0f, 360f).setDuration(800L).start()
    }

    override fun onDetachedFromWindow() {
        effectHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
