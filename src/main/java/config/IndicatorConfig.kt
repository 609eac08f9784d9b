package config

/**
 * The settings a pager indicator draws with.
 */
class IndicatorConfig
