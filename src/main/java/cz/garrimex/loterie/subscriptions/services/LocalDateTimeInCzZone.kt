/*
 * Moshi qualifier marking LocalDateTime values handled by the epoch-millisecond methods.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalDateTimeInCzZone
