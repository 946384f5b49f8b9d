/*
 * Holds a site identifier and a domain that defaults when omitted.
 */
package analytics2

data class PianoConfiguration(val siteId:String, val domain:String = "logs1187.xiti.com")
