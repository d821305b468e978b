package app.chain

/** The ordered list of format converters is the subscription parser: the first converter that yields outbounds wins. */
typealias ConverterChain = unnamed.SubscriptionParser
