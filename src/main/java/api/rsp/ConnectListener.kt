package api.rsp

/**
 * The table (virtual table group) a student joins the class with, under the name the class
 * connection and the tables daemon use: the same [Vtg].
 */
typealias ConnectListener = Vtg

