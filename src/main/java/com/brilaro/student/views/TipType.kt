/*
 * Closed set of three tip display states, each a singleton whose toString gives a short label:
 * Full, Button or ShowTip.
 */
package com.brilaro.student.views

sealed interface TipType {
    data object FullTipType : TipType {
        override fun toString(): String {
            return "Full"
        }
    }

    data object ButtonTipType : TipType {
        override fun toString(): String {
            return "Button"
        }
    }

    data object ShowTipType : TipType {
        override fun toString(): String {
            return "ShowTip"
        }
    }
}
