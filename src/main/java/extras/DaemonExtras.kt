package extras

/**
 * Extra start-up values a daemon may be built with (SwitchRoomDaemon takes one and reads
 * nothing from it yet).
 */
class DaemonExtras
