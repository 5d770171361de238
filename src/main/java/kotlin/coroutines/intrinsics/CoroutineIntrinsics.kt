package kotlin.coroutines.intrinsics

/** Intrinsic instances for coroutines. **/
open class CoroutineIntrinsics : IntrinsicsBase() {

    companion object {
        /** Returns the singleton object signaling that the coroutine has suspended. **/
        @JvmStatic
        public val COROUTINE_SUSPENDED: Any
            get() = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
