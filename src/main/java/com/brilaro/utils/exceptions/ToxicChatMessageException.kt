/*
 * Extends Exception rather than RuntimeException and has no message.
 */
package com.brilaro.utils.exceptions

class ToxicChatMessageException : Exception()
