// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// the type of the client configuration's TLS validation strategy (the app always leaves it null).
package io.getlime.security.powerauth.networking.ssl

interface HttpClientValidationStrategy
