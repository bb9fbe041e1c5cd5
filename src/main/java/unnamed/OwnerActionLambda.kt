/*
 * When invoked, writes owner.value to the given KeyValueWriter through KeyValueWrites.
 */
package unnamed

class OwnerActionLambda(val owner: OwnerInfo) : Function1<KeyValueWriter, Unit> {

    override fun invoke(value: KeyValueWriter): Unit {
        KeyValueWrites.write(value, owner.value)
    }
}
