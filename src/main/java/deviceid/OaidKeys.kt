package deviceid

/**
 * Where the raw OAID is kept, and the values that are no real OAID.
 */
object OaidKeys {
    /**
     * The raw OAID's key; the reporters read it back as the original OAID.
     */
    @JvmStatic
    fun storeKey(): String = "sp_oaid_origin"

    /**
     * No OAID at all, or the all-zero one a device gives when ad tracking is limited.
     */
    @JvmStatic
    fun invalidValues(): List<String> = listOf("", "00000000-0000-0000-0000-000000000000")
}
