package app.consent

import consent.service.BravoVelConfiguration
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity

/**
 * Továrna pro vytvoření objektu [Consent].
 *
 * Vytváří buď výchozí nastavení [ConsentSource], nebo uložené [ConsentSource].
 *
 * @property configuration konfigurace pro získání informací o webových odkazech
 */
internal class ConsentFactory(private val configuration: BravoVelConfiguration) {
    private val sdkInfo = configuration.webLinksConfiguration

    /**
     * Both fragments follow the query string of the same purpose URL.
     */
    private fun buildDataReceiversUrl(purpose: Purpose) = "${buildPurposeUrl(purpose)}#data-receivers"
    private fun buildMoreInfoUrl(purpose: Purpose) = "${buildPurposeUrl(purpose)}#more-info"

    /**
     * Removing whitespace joins the lines into one URL:
     * <baseUrl>about/purpose/<path>?key=<code>&appid=<id>&appversion=<version>. Whitespace inside
     * the configured values is removed too.
     */
    private fun buildPurposeUrl(purpose: Purpose): String =
        """
        ${sdkInfo.baseUrl}about/purpose/${purpose.path}
        ?key=${configuration.app.divisionSystemCode}&appid=${sdkInfo.appId}
        &appversion=${sdkInfo.appVersion}
    """.trim().filterNot { c -> c.isWhitespace() }

    /**
     * Vytvoří výchozí nebo uložené nastavení [ConsentSource].
     *
     * @param purpose účel, pro který se nastavení vytváří
     * @param entity uložené nastavení
     * @return zdroj nastavení
     */
    fun create(purpose: Purpose, entity: ConsentEntity?) = when (purpose) {
        // FUNCTIONAL ignores the stored entity. It is always reported as consented and cannot be
        // withdrawn.
        Purpose.FUNCTIONAL -> DefaultConsent()
        else -> StoredConsent(purpose, entity)
    }

    internal sealed interface ConsentSource {
        fun toConsent(): Consent
    }

    /**
     * Základní nastavení souhlasu s účelem.
     */
    private inner class DefaultConsent : ConsentSource {
        private val purpose: Purpose = Purpose.FUNCTIONAL
        override fun toConsent(): Consent = Consent(
            purpose = purpose,
            status = LocalConsentStatus.CONSENTED,
            enabled = false,
            moreInfoLink = buildMoreInfoUrl(purpose),
            dataReceiversLink = buildDataReceiversUrl(purpose),
        )
    }

    /**
     * Uložené nastavení souhlasu s účelem.
     *
     * @property purpose účel, s kterým je tento souhlas spojen
     * @property entity entita nastavení souhlasu
     */
    private inner class StoredConsent(
        private val purpose: Purpose,
        private val entity: ConsentEntity?,
    ) : ConsentSource {
        override fun toConsent(): Consent = Consent(
            purpose = purpose,
            status = entity?.status ?: LocalConsentStatus.UNKNOWN,
            enabled = true,
            moreInfoLink = buildMoreInfoUrl(purpose),
            dataReceiversLink = buildDataReceiversUrl(purpose)
        )
    }
}
