/*
 * Groups the four mappers an error screen uses; by default these are the description and headline
 * text mappers, ErrorTypeMapper and AlwaysRetryPolicy.
 */
package app.state

import android.content.Context

open class ErrorPresentation(
    context: Context,
    val descriptionMapping: ThrowableMessageMapper = DescriptionErrorMapper(context),
    val headlineMapping: ThrowableMessageMapper = HeadlineErrorMapper(context),
    val iconMapping: ThrowableCodeMapper = ErrorTypeMapper(),
    val retryVisibilityMapping: ThrowableRetryPolicy = AlwaysRetryPolicy()
)
