package board

import android.view.View
import android.view.ViewGroup
import boardtype.BoardType
import settings.SettingService

/**
 * The keyboard's boards (keys, layout menu, main menu) inside their host view: a board is shown
 * or hidden by its type.
 */
object ThemeListFragment {
    private val boards = HashMap<BoardType, View>()
    private var host = BoardHost(null)

    /** The view the boards sit in, which lays them out again after a layout change. */
    class BoardHost(private val container: ViewGroup?) {
        fun relayout() {
            container?.requestLayout()
        }
    }

    /** Called by the keyboard when it builds its views. */
    @JvmStatic
    fun attach(container: ViewGroup, type: BoardType, board: View) {
        host = BoardHost(container)
        boards[type] = board
    }

    @JvmStatic
    fun getBoard(type: BoardType): Any? = boards[type]

    @JvmStatic
    fun getBoardHost(): BoardHost = host

    @JvmStatic
    fun showBoard(type: BoardType, extra: Any?) {
        boards[type]?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideBoard(type: BoardType) {
        boards[type]?.visibility = View.GONE
    }

    /** Shows the board of [type] and hides the others. */
    @JvmStatic
    fun switchTo(type: BoardType) {
        for ((boardType, board) in boards) {
            board.visibility = if (boardType == type) View.VISIBLE else View.GONE
        }
    }

    /** The keys' board, which popups over the keyboard are anchored to; null before the keyboard is built. */
    @JvmStatic
    fun getInputView(): View? = boards[BoardType.BOARD_INPUT]

    /** Split keys need the room of a large screen. */
    @JvmStatic
    fun isSplitSupported(): Boolean = SettingService.isLargeLayout()
}
