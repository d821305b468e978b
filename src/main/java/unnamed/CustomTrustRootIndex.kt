/*
 * Finds the trusted root for a certificate by reflectively calling a lookup method on the trust
 * manager and returning the trust anchor's certificate. An access failure becomes an
 * AssertionError. An exception thrown inside the lookup yields null.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import okhttp3.internal.tls.TrustRootIndex

data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        return try {
            (findByIssuerAndSignatureMethod.invoke(trustManager, certificate) as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
