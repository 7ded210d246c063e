package network

/**
 * The module that provides the school server's retrofit API services; ApiServiceFactory holds its provide method.
 */
class ClientConfig
