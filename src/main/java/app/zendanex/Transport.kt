package app.zendanex

/** The send transport the producing side publishes on, as the producing repository names it. */
typealias Transport = SendTransportHolder
