// Stand-in for the annotation of the outside code generator that bound each marked daemon into the
// app's daemon set (Dagger modules it generated). Here app.injection.AppComponent lists the daemons.
package com.shazzle.codegen.daggermodules

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AssistedDaemon(val clz: KClass<*>)
