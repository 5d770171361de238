/*
 * Removes personal data from a map of parameters and records a metric about what was removed.
 * scrubMap swaps each key for its encoded name, then scrubEntry dispatches on the value's type:
 * scalars become strings, strings and string arrays or lists pass through scrubString, and
 * multi-value params are walked entry by entry through scrubEntry again. scrubString replaces
 * every valuePatterns match with "[MASKED-DATA]" unless the key exempts that pattern, then drops
 * query parameters whose name matches keyPatterns or whose value was fully masked. Each hit goes
 * into one shared ScrubbedKey list, which scrubMap reports once together with the elapsed time.
 */
package com.velberen.onetag.utils

import com.velberen.onetag.config.OneTagConfig
import com.velberen.onetag.generated.UDO
import com.velberen.onetag.metric.DataScrubbingMetricData
import com.velberen.onetag.metric.MetricsDataConverter
import com.velberen.onetag.metric.ScrubbedKey

/**
 * Performs data scrubbing on UDO parameters, masking Personally Identifiable Information (PII).
 *
 * <p>The DataScrubber object provides the ability to scrub sensitive information from Udo parameters.
 * There are several dynamic value patterns that are scrubbed regardless of the key, unless the key
 * exempts them.
 *
 * <p>There are also several well-known query parameter keys whose parameters are always removed from
 * URL-like values. Matches are replaced with '[MASKED-DATA]'.
 */
class DataScrubber(private val config: OneTagConfig) {
    companion object {
        /**
         * These are var fields exposed to Java as static fields, so replacing a map changes the
         * patterns used by every DataScrubber instance. mapOf keeps insertion order, so
         * scrubString applies the patterns in the order written. An earlier replacement can hide
         * text from later patterns: a value masked as PhoneNumber is no longer seen by SSN or SIN.
         */
        @JvmField
        var valuePatterns: Map<String, Regex> = mapOf(
            "PhoneNumber" to "(\\+?1[-.●\\s]?)?\\(?([0-9]{3})\\)?[-.●\\s]+([0-9]{3})[-.●\\s]+([0-9]{4})(\\s*(xtn|x|ext\\.?(ension)?)\\s?\\d*)?".toRegex(
                RegexOption.IGNORE_CASE
            ),
            "Email" to "([-!#$%&'*+\\/a-zA-Z0-9+._-]*(%20|\\s)*(@|%40)(%20|\\s)*[a-zA-Z0-9._-]+((%20|\\s)*\\.(%20|\\s)*[a-zA-Z0-9_-]+)*)".toRegex(
                RegexOption.IGNORE_CASE
            ),
            "SIN" to "\\d{3}([-.\\s]+|(%20))\\d{3}([-.\\s]+|(%20))\\d{3}\\b".toRegex(RegexOption.IGNORE_CASE),
            "SSN" to "\\d{3}([-.\\s]+|(%20))\\d{2}([-.\\s]+|(%20))\\d{4}\\b".toRegex(RegexOption.IGNORE_CASE),
            "SSS" to "\\d{2}([-.\\s]+|(%20))\\d{7}([-.\\s]+|(%20))\\d{1}\\b".toRegex(RegexOption.IGNORE_CASE),
            "EIN" to "\\d{2}([-.\\s]+|(%20))\\d{7}\\b".toRegex(RegexOption.IGNORE_CASE),
            "VISAMA" to "\\d{4}([-.\\s]+|(%20))\\d{4}([-.\\s]+|(%20))\\d{4}([-.\\s]+|(%20))\\d{4}\\b".toRegex(
                RegexOption.IGNORE_CASE
            ),
            "AMEX" to "\\d{4}([-.\\s]+|(%20))\\d{6}([-.\\s]+|(%20))\\d{5}\\b".toRegex(RegexOption.IGNORE_CASE),
            "DINERSCLUB" to "\\d{4}([-.\\s]+|(%20))\\d{6}([-.\\s]+|(%20))\\d{4}\\b".toRegex(RegexOption.IGNORE_CASE),
            "ACCOUNT" to "((account?s?(=|:))|(accounts?number?s?(=|:))|(external_?account?s?(=|:))|(external_?accounts?_?numbers?(=|:))|(aba_?number?s?(=|:)))\\d[^\\s]*".toRegex(
                RegexOption.IGNORE_CASE
            ),
            "Localhost" to "^(https?):\\/\\/localhost:?\\d*".toRegex(RegexOption.IGNORE_CASE),
            "Local" to "^(file|[a-z])?:(\\/|\\\\)[\\/a-z0-9.]*".toRegex(RegexOption.IGNORE_CASE)
        )

        /**
         * Only query-parameter names inside string values are tested against these, and only with
         * containsMatchIn. Unanchored patterns therefore match substrings, so "billing_address"
         * hits Address. One name can hit several entries: "taxid" matches both SIN and SSS and is
         * recorded twice.
         */
        @JvmField
        var keyPatterns: Map<String, Regex> = mapOf(
            "Account" to "^account$".toRegex(RegexOption.IGNORE_CASE),
            "Address" to "(address|street[\\s\\_-]*address|apt)".toRegex(RegexOption.IGNORE_CASE),
            "SIN" to "(^sin$|taxid|social[\\s\\_-]*insurance)".toRegex(RegexOption.IGNORE_CASE),
            "SSN" to "(^ssn$|social[\\s\\_-]*security)".toRegex(RegexOption.IGNORE_CASE),
            "SSS" to "(^sss$|taxid|social[\\s\\_-]*security)".toRegex(RegexOption.IGNORE_CASE),
            "TIN" to "(^[iap]?tin$|^ein$|^tax([\\s\\_-]+\\w+)*$)".toRegex(RegexOption.IGNORE_CASE),
            "CreditCard" to "(^ccn$|credit[\\s\\_-]*card)".toRegex(RegexOption.IGNORE_CASE),
            "Birthday" to "birthday".toRegex(RegexOption.IGNORE_CASE),
            "DOB" to "(^dob$|date[\\s\\_-]*of[\\s\\_-]*birth)".toRegex(RegexOption.IGNORE_CASE),
            "Name" to "((f|l|full|first|last)+[\\s\\_-]*name|middle[\\s\\_-]*initial)".toRegex(RegexOption.IGNORE_CASE),
            "Email" to "(email|e-mail|e\\s+mail|email\\s+address|email\\s+addresses)".toRegex(RegexOption.IGNORE_CASE),
            "Phone" to "(^(cell|home|work)$|phone)".toRegex(RegexOption.IGNORE_CASE),
            "Username" to "(usr|^user$|username)[s]?".toRegex(RegexOption.IGNORE_CASE),
            "Password" to "(^pw$|pwd|passwd|paswd|password[s]?)".toRegex(RegexOption.IGNORE_CASE),
            "License" to "driver[s\\s\\_-]*license".toRegex(RegexOption.IGNORE_CASE),
            "Geo" to "(^(state|city|province|zip|postal)$|(zip|postal|country)+[\\s\\_-]*code)".toRegex(RegexOption.IGNORE_CASE),
            "Employment" to "employment[\\s\\_-]*status".toRegex(RegexOption.IGNORE_CASE),
            "Income" to "(income|salary|^wage$|compensation|^pay$)".toRegex(RegexOption.IGNORE_CASE),
            "Debit" to "^(debit)$".toRegex(RegexOption.IGNORE_CASE),
            "CCV2" to "^(ccv2)$".toRegex(RegexOption.IGNORE_CASE),
            "MMN" to "^(mmn)$".toRegex(RegexOption.IGNORE_CASE),
            "Biometric" to "^(biometric|health|genetic|genetics)$".toRegex(RegexOption.IGNORE_CASE),
            "Signature" to "^(signature)$".toRegex(RegexOption.IGNORE_CASE),
            "Maiden" to "^(maiden)$".toRegex(RegexOption.IGNORE_CASE),
            "Passport" to "^(passport|passports)$".toRegex(RegexOption.IGNORE_CASE),
            "Visa" to "^(visa)$".toRegex(RegexOption.IGNORE_CASE),
            "Nationality" to "^(nationality)$".toRegex(RegexOption.IGNORE_CASE),
            "Citizenship" to "^(citizenship)$".toRegex(RegexOption.IGNORE_CASE),
            "POB" to "^(pob|place\\s+of\\s+birth|birthplace|origin|place\\s+of\\s+origin)$".toRegex(RegexOption.IGNORE_CASE),
            "Serial" to "^(serial)$".toRegex(RegexOption.IGNORE_CASE),
            "Ethnicity" to "^(ethnicity)$".toRegex(RegexOption.IGNORE_CASE),
            "Race" to "^(race)$".toRegex(RegexOption.IGNORE_CASE),
            "Expiration" to "^(expiration)$".toRegex(RegexOption.IGNORE_CASE),
            "Attorney" to "^(attorney)$".toRegex(RegexOption.IGNORE_CASE),
            "Political" to "^(political([\\s\\_]*party)?)$".toRegex(RegexOption.IGNORE_CASE),
            "Religion" to "^(religion)$".toRegex(RegexOption.IGNORE_CASE),
            "Philosophy" to "^(philosoph(y|ic|ical)?)$".toRegex(RegexOption.IGNORE_CASE),
            "Gender" to "^(gender)$".toRegex(RegexOption.IGNORE_CASE),
            "Sex" to "^(sex)$".toRegex(RegexOption.IGNORE_CASE),
            "Male" to "^(male)$".toRegex(RegexOption.IGNORE_CASE),
            "Female" to "^(female)$".toRegex(RegexOption.IGNORE_CASE),
            "IP" to "^(ip((\\s|_|-)?address)?)$".toRegex(RegexOption.IGNORE_CASE),
            "Veteran" to "^(veteran)$".toRegex(RegexOption.IGNORE_CASE),
            "Disability" to "^(disability)$".toRegex(RegexOption.IGNORE_CASE),
            "Token" to "^(token)$".toRegex(RegexOption.IGNORE_CASE)
        )

        /**
         * Looked up with the encoded key, because scrubEntry passes along the output of
         * toEncodedKey. Only the listed value patterns are skipped; Email, ACCOUNT, Localhost and
         * Local still apply to these keys.
         */
        @JvmField
        var exemptKeys: Map<String, Set<String>> = mapOf(
            "messagehub_alert_tracking_id" to setOf(
                "PhoneNumber",
                "SSN",
                "SIN",
                "SSS",
                "EIN",
                "VISAMA",
                "AMEX",
                "DINERSCLUB"
            ),
            "profile_reference_id" to setOf(
                "PhoneNumber", "SSN", "SIN", "SSS", "EIN", "VISAMA", "AMEX", "DINERSCLUB"
            )
        )
    }

    /**
     * valueOf throws IllegalArgumentException when no UDOEncodedParameters constant has exactly
     * this name. The empty string returned in that case makes scrubEntry leave the entry out of
     * the result.
     */
    private fun toEncodedKey(key: String): String {
        return try {
            UDO.UDOEncodedParameters.valueOf(key).encodedKeyName
        } catch (e: IllegalArgumentException) {
            reportError(e, key)
            // Errors are being reported, but this is fine,
            // we don't error if encoding keys fail
            ""
        }
    }

    /**
     * Scrub sensitive data from the supplied map, and return the scrubbed map.
     *
     * @param map the Map to scrub
     * @return the scrubbed Map
     */
    fun scrubMap(map: Map<String, Any?>): Map<String, Any?> {
        // Keys in the result are encoded names. If two raw keys encode to the same name, the later
        // entry overwrites the earlier one.
        val result = mutableMapOf<String, Any?>()
        val scrubbed = mutableListOf<ScrubbedKey>()
        // Wall-clock milliseconds, used only for the dataScrubbingTime metric.
        val start = System.currentTimeMillis()
        map.entries.forEach { entry ->
            val scrubKey = toEncodedKey(entry.key)
            // Null values are skipped, so the key does not appear in the result at all.
            entry.value?.let { value ->
                scrubEntry(
                    key = scrubKey,
                    value = value,
                    result = result,
                    scrubbed = scrubbed
                )
            }
        }
        val end = System.currentTimeMillis()
        // A metric is sent only when at least one pattern matched; maps with nothing to scrub
        // report nothing.
        if (scrubbed.isNotEmpty()) {
            reportScrubbing(config.coreParameters.appId(), (end - start).toDouble(), scrubbed)
        }

        return result
    }

    private fun scrubEntry(key: String, value: Any, result: MutableMap<String, Any?>, scrubbed: MutableList<ScrubbedKey>) {
        // An empty key means encoding failed in toEncodedKey, and such entries are dropped.
        if (key.isEmpty()) return

        // Only Double, Boolean, Int, String, arrays and lists are kept; any other type, such as
        // Long or Float, produces no result entry. Scalars are scrubbed as text, so 5.0 is stored
        // as the string "5.0".
        when(value) {
            is Double -> result[key] = scrubString(value.toString(), key, scrubbed)
            is Boolean -> result[key] = scrubString(value.toString(), key, scrubbed)
            is Int -> result[key] = scrubString(value.toString(), key, scrubbed)
            is String -> {
                result[key] = scrubString(value, key, scrubbed)
            }
            is Array<*> -> {
                when {
                    // isArrayOf checks the array's element type, not its contents, so an
                    // Array<Any> that holds only strings matches neither branch and is dropped.
                    value.isArrayOf<String>() -> {
                        result[key] = scrubStringArray(value, key, scrubbed)
                    }
                    value.isArrayOf<UDO.MultiValueUDOParam>() -> {
                        // Multi-value params come back as lists of plain maps, not as
                        // MultiValueUDOParam objects.
                        result[key] = scrubMultiValueArray(value, scrubbed)
                    }
                }
            }
            is List<*> -> {
                // all() is true for an empty list, so an empty list is stored as an empty string
                // list. A list that mixes types matches neither branch and is dropped.
                if (value.all { it is String }) {
                    result[key] = scrubStringList(value, key, scrubbed)
                } else if (value.all { it is UDO.MultiValueUDOParam }) {
                    result[key] = scrubMultiValueList(value, scrubbed)
                }
            }
        }
    }

    /**
     * No key is passed down; each inner entry is scrubbed under its own encoded key.
     */
    private fun scrubMultiValueArray(values: Array<*>, scrubbed: MutableList<ScrubbedKey>): List<Map<String, Any?>> {
        val result = mutableListOf<Map<String, Any?>>()
        values.forEach { v ->
            if (v is UDO.MultiValueUDOParam) {
                result.add(scrubMultiValueParam(v, scrubbed))
            }
        }
        return result
    }

    private fun scrubStringArray(values: Array<*>, key: String, scrubbed: MutableList<ScrubbedKey>): List<String> {
        val result = mutableListOf<String>()
        values.forEach { v ->
            if (v is String) {
                result.add(scrubString(v, key, scrubbed))
            }
        }
        return result
    }

    /**
     * Behaves the same as scrubMultiValueArray, but takes a List; elements of other types are
     * skipped.
     */
    private fun scrubMultiValueList(values: List<*>, scrubbed: MutableList<ScrubbedKey>): List<Map<String, Any?>> {
        val result = mutableListOf<Map<String, Any?>>()
        values.forEach { v ->
            if (v is UDO.MultiValueUDOParam) {
                result.add(scrubMultiValueParam(v, scrubbed))
            }
        }
        return result
    }

    private fun scrubStringList(values: List<*>, key: String, scrubbed: MutableList<ScrubbedKey>): List<String> {
        val result = mutableListOf<String>()
        values.forEach { v ->
            if (v is String) {
                result.add(scrubString(v, key, scrubbed))
            }
        }
        return result
    }

    /**
     * Recursion goes through scrubEntry, so nested arrays, lists and multi-value params inside a
     * param are scrubbed by the same rules.
     */
    private fun scrubMultiValueParam(param: UDO.MultiValueUDOParam, scrubbed: MutableList<ScrubbedKey>): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        param.values.entries.forEach { entry ->
            val scrubKey = toEncodedKey(entry.key)
            entry.value?.let { value ->
                scrubEntry(
                    key = scrubKey,
                    value = value,
                    result = result,
                    scrubbed = scrubbed
                )
            }
        }

        return result
    }

    private fun scrubString(value: String, key: String, scrubbed: MutableList<ScrubbedKey>): String {
        var scrubbedValue = value
        // Exemptions depend only on the key, so one key gets the same exemptions at every nesting
        // level.
        val exemptKeys = exemptKeys[key] ?: emptySet<String>()
        valuePatterns.entries.forEach { (valueName, pattern) ->
            // skip over keys flagged as exempt
            if (!exemptKeys.contains(valueName)){
                // Testing before replacing means a ScrubbedKey is recorded only on a real match,
                // and at most once per pattern however many matches were replaced.
                if (pattern.containsMatchIn(scrubbedValue)) {
                    scrubbedValue = pattern.replace(scrubbedValue, "[MASKED-DATA]")
                    scrubbed.add(ScrubbedKey(valueName, key))
                }
            }
        }
        // drop query parameters whose key looks sensitive
        val queryRegex = "[?].*=+".toRegex()
        if (queryRegex.containsMatchIn(scrubbedValue)) {
            val base = scrubbedValue.split("?")[0]
            val params = scrubbedValue.split("?")[1]
                .split("&")
                .filter { p ->
                    if (p.contains("=")) {
                        val paramKey = p.split("=")[0]
                        // A value that a pattern replaced entirely is dropped even when its name
                        // matches no key pattern.
                        var noMask = p.split("=")[1] != "[MASKED-DATA]"
                        // Every matching key pattern adds a record, so in the example the email
                        // parameter is recorded once here as Email on top of the earlier Email
                        // value match.
                        keyPatterns.entries.forEach { (patternName, pattern) ->
                            if (pattern.containsMatchIn(paramKey)) {
                                scrubbed.add(ScrubbedKey(patternName, key))
                                noMask = false
                            }
                        }
                        return@filter noMask
                    }
                    // Segments without "=" are kept unchanged.
                    return@filter true
                }
            return "$base?${params.joinToString("&")}"
        }
        return scrubbedValue
    }

    private fun reportScrubbing(appId: String, duration: Double, scrubbed: List<ScrubbedKey>) {
        // This is the total number of records, not of distinct keys; one value can add several
        // records.
        val scrubbedCount = scrubbed.size
        val data = DataScrubbingMetricData(
            scrubbedCount = scrubbedCount,
            appId = appId,
            dataScrubbingTime = duration,
            scrubbedKeys = scrubbed
        )

        // Uses the same metric name as reportError, with the ScrubbedKey list serialized to JSON.
        config.metrics.record(
            "onetag_android_udo_datascrubber",
            MetricsDataConverter.toJson(data)
        )
    }

    /**
     * The raw, unencoded key is sent with the exception so the failing name can be traced.
     */
    private fun reportError(t: Throwable, key: String) {
        config.metrics.recordError(
            t,
            "onetag_android_udo_datascrubber",
            key
        )
    }
}
