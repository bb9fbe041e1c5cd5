/*
 * Stores every state passed to setState in the holder, replacing whatever it held before.
 */
package unnamed

class ViewStateWriter(val viewModel: ViewStateHolder) : StateListener {
    override fun setState(context: StateContext) {
        viewModel.state = context
    }
}
