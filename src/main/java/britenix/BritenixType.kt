package britenix

/**
 * The kinds of Britenix resource, with the res_type value each is stored and passed under.
 */
enum class BritenixType(@JvmField val value: Int) {
    BRITENIX(1),
    TEXT_ART(2),
    QUOTE(3),
}
