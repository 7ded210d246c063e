// Stand-in for the school's server (not the real product): a self-signed certificate made at start for the
// school hosts the run maps to 127.0.0.1, and the trust setup that lets the app's https/wss clients accept it.
package stubs.server

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class Certificates(hosts: Collection<String>) {
    val password = "stand-in"
    val certificate: X509Certificate
    /** PKCS12 bytes holding the key and certificate, for the server side. */
    val keyStore: ByteArray

    init {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=${hosts.first()}, O=School server stand-in")
        val now = System.currentTimeMillis()
        val sans = hosts.distinct().map { GeneralName(GeneralName.dNSName, it) } +
            GeneralName(GeneralName.iPAddress, "127.0.0.1")
        val builder = JcaX509v3CertificateBuilder(
            name, BigInteger(64, SecureRandom()), Date(now - 86_400_000L), Date(now + 30L * 86_400_000L), name, keys.public
        )
            .addExtension(Extension.subjectAlternativeName, false, GeneralNames(sans.toTypedArray()))
            .addExtension(Extension.basicConstraints, true, BasicConstraints(true))
        val signer = JcaContentSignerBuilder("SHA256withRSA").build(keys.private)
        certificate = JcaX509CertificateConverter().getCertificate(builder.build(signer))
        val ks = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        ks.setKeyEntry("server", keys.private, password.toCharArray(), arrayOf(certificate))
        keyStore = ByteArrayOutputStream().also { ks.store(it, password.toCharArray()) }.toByteArray()
    }

    /** A trust store that holds only this certificate. */
    fun trustStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        setCertificateEntry("school-stand-in", certificate)
    }

    /**
     * Makes this JVM trust the certificate: writes the trust store to [file], points javax.net.ssl.trustStore at
     * it (read by every new default TrustManagerFactory, which OkHttp's platform uses) and sets the default
     * SSLContext and HttpsURLConnection factory.
     */
    fun trustInThisJvm(file: File): SSLContext {
        file.outputStream().use { trustStore().store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore()) }
        val context = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        return context
    }
}
