package widget

/**
 * A view that marks the pages of a pager.
 */
interface BaseIndicator
