/*
 * Turns encoded certificate bytes into an X509Certificate using the standard X.509
 * CertificateFactory.
 */
package security.certificates;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateUtils {

    public static X509Certificate parseX509Certificate(byte[] certificate) throws CertificateException {
        X509Certificate x509;
        // Null or empty input returns null instead of throwing, without creating a factory.
        if( null == certificate || 0 == certificate.length ){
            x509 = null;
        }else{
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            // Malformed bytes make generateCertificate throw CertificateException, which
            // propagates to the caller.
            final Certificate certificate1 = certificateFactory
                    .generateCertificate(new ByteArrayInputStream(certificate));
            if( certificate1 instanceof X509Certificate ){
                x509 = (X509Certificate) certificate1;
            }else{
                // Any other certificate type is rejected, with its type name in the message.
                throw new CertificateException("Not a X.509 certificate: " + certificate1.getType());
            }
        }
        return x509;
    }

}
