package unnamed

/** The intrinsic measures of one part of a text; score is its widest line without wrapping. */
class TextIntrinsics(@JvmField val score: Float?)
