/*
 * Both aliases name one class, so either import gives the same decoration.
 */
package app.ui.decoration

/** The lists' spacing decoration under the names the screens import (one class: decorations.SpaceItemDecoration). */
typealias SpacingItemDecoration = decorations.SpaceItemDecoration

typealias SpaceItemDecoration = decorations.SpaceItemDecoration
