package unnamed

/** The items of a multi-part text, each a ScoredItem; SupplierTask picks the highest score. */
class ItemList(@JvmField val items: ArrayList<ScoredItem>)
