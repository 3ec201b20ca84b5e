package unnamed

suspend fun TaskScope.runVariantZero(id: InputScope, price: GestureTarget) {
    Closeables.run(ScopeBlock(id, price, null))
}

suspend fun TaskScope.runVariantOne(id: InputScope, price: GestureTarget) {
    DateUtil.awaitWith(id, SuspendStep(price, null, 1))
}

suspend fun TaskScope.runVariantTwo(id: InputScope, price: GestureTarget) {
    val delegate = DelegateOne(price, 0)
    val primary = DelegateTwo(price, 0)
    val secondary = DelegateTwo(price, 1)
    val step = Step9(9, price)
    val threshold = Defaults.threshold
    val wrappedDelegate = Step2(2, delegate)
    val wrappedPrimary = Step8(8, primary)
    val providers = DefaultProviders(18)
    // Every step shares the same price target; the two DelegateTwo instances differ only in their
    // second argument, 0 and 1.
    DateUtil.awaitWith(id, ContinuationCall(providers, wrappedDelegate, step, secondary, wrappedPrimary, null))
}
