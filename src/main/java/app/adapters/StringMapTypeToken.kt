/*
 * Subclasses a_2 with Map<String, Any>, which keeps that type argument in its generic superclass.
 */
package app.adapters

import qk.a_2

class StringMapTypeToken : a_2<Map<String, Any>>()
