// Stand-in for the annotation of the outside code generator that bound each marked repository to
// the type it names (Dagger modules it generated). Here app.injection.AppComponent does the binding.
package com.shazzle.codegen.daggermodules

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AssistedRepository(val clz: KClass<*>)
