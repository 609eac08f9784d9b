package language

/** One keyboard language, by its shown name. */
class LanguageItem(@JvmField val name: String)
