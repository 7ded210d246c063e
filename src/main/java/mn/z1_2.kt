/*
 * Declares an empty interface with no members.
 */
package mn

interface z1_2
