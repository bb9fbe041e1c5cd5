package unnamed

// The array value an ArrayValueTemplate resolves to, with its Item for ArrayValueTemplate.ItemTemplate.
// No caller gives them any property, so they hold none.
class ArrayValueEntity {

    class Item
}
