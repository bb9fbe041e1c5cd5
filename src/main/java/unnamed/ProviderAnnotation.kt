/*
 * Runtime-retained annotation that names a TypeSerializer class for a class or a type use,
 * defaulting to TypeSerializer itself.
 */
package unnamed

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ProviderAnnotation(
    val with: KClass<out TypeSerializer<*>> = TypeSerializer::class,
)
