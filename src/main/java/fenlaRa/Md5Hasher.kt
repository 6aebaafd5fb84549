/*
 * Hex-encodes the MD5 digest of the string's UTF-8 bytes.
 */
package fenlaRa

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * md5算法
 */
object Md5Hasher {
    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(input.toByteArray())
        // Two lowercase digits per byte give 32 characters; byte -1 formats as ff.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
