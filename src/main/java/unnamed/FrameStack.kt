/*
 * Keeps a growable stack of frames whose int and object arguments live in two shared flat arrays,
 * with each frame owning a contiguous slice sized by its counts. pushFrame reserves a frame's
 * slices at the tops, and FrameWriter fills the object slice of the newest frame. runFrames walks
 * the frames from the bottom with a FrameCursor, then clear resets the tops so the arrays are
 * reused.
 */
package unnamed

public class FrameStack {
    @JvmField public var size = 0

    /**
     * intTop and objectTop mark the first free slot past the last frame's slice in intValues and
     * objectValues.
     */
    @JvmField public var intTop = 0
    @JvmField public var objectTop = 0

    @JvmField public var frames = arrayOfNulls<Frame>(16)
    @JvmField public var intValues = IntArray(16)
    @JvmField public var objectValues = arrayOfNulls<Any>(16)



    fun isEmpty(): Boolean {
        return size==0
    }
    public fun pushFrame(frame: Frame) {
        if(size==frames.size){
            // Grows by the current size, but by no more than 1024 slots at once
            frames = frames.copyOf(size + (if (size > 1024) 1024 else size))
        }

        val intCount = frame.intCount
        val objectCount = frame.objectCount
        val newIntTop = intTop+intCount
        // Grows to the larger of the capped doubling and the exact need. With 16 slots and intTop
        // 10, a frame needing 20 ints gives newIntTop 30 and 32 slots, while a frame needing 40
        // ints gives 50 slots.
        if(newIntTop>intValues.size){
            val grownInts = intValues.size + (if (intValues.size > 1024) 1024 else intValues.size)
            intValues = intValues.copyOf(if (grownInts >= newIntTop) grownInts else newIntTop)
        }
        val newObjectTop = objectTop+objectCount
        if(newObjectTop>objectValues.size){
            val grownObjects = objectValues.size + (if (objectValues.size <= 1024) objectValues.size else 1024)
            objectValues = objectValues.copyOf(if (grownObjects >= newObjectTop) grownObjects else newObjectTop)
        }

        frames[size] = frame
        size++
        intTop = newIntTop
        objectTop = newObjectTop
    }

    public inner class FrameCursor {
        @JvmField public var frameIndex = 0
        /**
         * These bases are the sums of intCount and objectCount over the frames before frameIndex,
         * so argument offsets are relative to the current frame's slice.
         */
        @JvmField public var intBase = 0
        @JvmField public var objectBase = 0

        public fun getIntArg(offset: Int): Int {
            return intValues[intBase+offset]
        }

        @Suppress("UNCHECKED_CAST")
        public fun <T> getObjectArg(offset: Int): T {
            return objectValues[objectBase+offset] as T
        }
    }

    public object FrameWriter {
        public fun <T> putObject(stack: FrameStack, index: Int, value: T) {
            // Requires at least one pushed frame. index counts from the top frame's first object
            // slot, so it should stay below that frame's objectCount.
            val count = stack.frames[stack.size-1]!!.objectCount
            val base = stack.objectTop-count
            stack.objectValues[base+index] = value
        }
        public fun <T,U> putObjectPair(stack: FrameStack, index1: Int, value1: T, index2: Int, value2: U) {
            val count = stack.frames[stack.size-1]!!.objectCount
            val base = stack.objectTop-count
            with(stack.objectValues){
                this[base+index1] = value1
                this[base+index2] = value2
            }
        }

        public fun <T, U, Z> putObjectTriple(
            stack: FrameStack,
            value1: T,
            value2: U,
            value3: Z
        ) {
            val count = stack.frames[stack.size-1]!!.objectCount
            val base = stack.objectTop-count
            with(stack.objectValues){
                this[base] = value1
                this[base+1] = value2
                this[base+2] = value3
            }
        }
    }

    // Runs every pushed frame in order, then empties the stack
    public fun runFrames(state: NodeApplier<*>, pool: SlotEditor, opt: RememberTracker, trace: ErrorContext?) {
        if(size!=0){
            val cursor = FrameCursor()
            while(true){
                val frame = frames[cursor.frameIndex]!!
                // The description is built before running, so it is available for the trace even
                // if run throws. On a throw, clear is skipped and the stack keeps its frames.
                val traceString = frame.describe(cursor)
                try{
                    frame.run(cursor, state, pool, opt, trace)
                }catch(e: Throwable){
                    if(trace!=null) ErrorTraces.attach(e, FrameTrace(traceString, pool, trace))
                    throw e
                }
                var i = cursor.frameIndex
                // size is read again after each run, so frames pushed while a frame is running are
                // also run in this pass.
                val depth = size
                if(i>=depth) break
                val currentFrame = frames[i]!!
                cursor.intBase += currentFrame.intCount
                cursor.objectBase += currentFrame.objectCount
                i++
                cursor.frameIndex = i
                if(i>=depth) break
            }
        }

        clear()
    }

    public fun clear(){
        size = 0
        intTop = 0

        // Object slots are nulled so the array holds no references after a run, while int slots
        // are simply overwritten by later pushes.
        objectValues.fill(null, 0, objectTop)
        objectTop = 0
    }
}
