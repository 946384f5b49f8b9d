package app.http.negotiation

import Mo.g_2
import Mo.h_2
import Qo.b_2
import Qo.d_2

/**
 * This class contains the configuration used to set up content negotiation and the registration of converters
 *
 * Note that registrations in this class don't perform any validation, so make sure to double check the configuration.
 */
public class ContentNegotiationConfig : b_2 {
	public val registrations: MutableList<Registration> = mutableListOf()

	/**
	 * A fresh mutable set, so edits here leave both source collections untouched.
	 */
	public val ignoredContentTypes = (StreamClasses.getStreamTypes() + DrawTime.ignoredTypes()).toMutableSet()

	public var quality: Double? = null

	/**
	 * Registers a converter for [contentType].
	 *
	 * @param configuration is executed on the newly registered converter.
	 */
	override fun a(contentType: g_2, converter: d_2, configuration: d_2.() -> Unit) {
		addRegistration(
			contentType,
			converter,
			getOrCreateContentTypeMatcher(contentType),
			configuration
		)
	}

	/**
	 * Allows overriding the default creation process of the [Registration].
	 */
	public fun addRegistration(
		contentTypeToSend: g_2,
		converter: d_2,
		contentTypeMatcher: h_2,
		configuration: d_2.() -> Unit
	) {
		// Configuration runs before the registration is added, so if it throws, nothing is
		// registered.
		converter.configuration()
		// No duplicate check: registering the same content type twice keeps both entries, in call
		// order.
		registrations.add(
			Registration(converter, contentTypeToSend, contentTypeMatcher)
		)
	}

	public class Registration(
		public val converter: d_2,
		public val contentTypeToSend: g_2,
		public val contentTypeMatcher: h_2
	)

	private fun getOrCreateContentTypeMatcher(contentType: g_2): h_2 {
		return if (contentType.g(g_2.a_2.a.b())) {
			// JSON content types use the shared matcher
			ViewModelFactory
		} else {
			// Matches every content type that matches the registered one
			object : h_2 {
				/**
				 * Captures the registered type; each requested type is tested against it.
				 */
				override fun a(requestedContent: g_2): Boolean = requestedContent.g(contentType)
			}
		}
	}
}
